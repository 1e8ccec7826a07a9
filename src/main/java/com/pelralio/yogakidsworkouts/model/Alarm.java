/*
 * Carries a reminder's time of day, title, image, weekday names and switches; the scheduler reads
 * only id, hour, minute and started.
 */
package com.pelralio.yogakidsworkouts.model;

import java.util.ArrayList;

/**
 * One reminder alarm, kept as JSON (Gson) under "alarm_list"; two alarms are equal when their ids are.
 */
public class Alarm {
    private int id, hour, minute, image;
    private long timeInMillis;
    private String title;
    /**
     * Starts as an empty list rather than null, but setDays stores whatever it is given, null
     * included.
     */
    private ArrayList<String> days = new ArrayList<>();
    /**
     * started is the on switch the scheduler checks. recurring and alarmReceived have setters but
     * no getters, yet Gson still writes them out.
     */
    private boolean started, recurring, alarmReceived;

    public Alarm(long timeInMillis, int hour, int minute) {
        this.timeInMillis = timeInMillis;
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * Leaves the time fields 0 and days empty, which is enough to find or remove an alarm in a
     * list, since equality compares ids only.
     */
    public Alarm(int id) {
        this.id = id;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getHour() { return hour; }
    public int getMinute() { return minute; }
    public ArrayList<String> getDays() { return days; }
    public void setDays(ArrayList<String> days) { this.days = days; }
    public boolean isStarted() { return started; }
    public void setStarted(boolean started) { this.started = started; }
    public void setAlarmReceived(boolean alarmReceived) { this.alarmReceived = alarmReceived; }
    public void setRecurring(boolean recurring) { this.recurring = recurring; }
    public int getImage() { return image; }
    public void setImage(int image) { this.image = image; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Alarm && ((Alarm) o).id == id;
    }

    @Override
    public int hashCode() {
        // Matches equals, so equal ids give equal hashes.
        return id;
    }
}

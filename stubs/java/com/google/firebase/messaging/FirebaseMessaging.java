// Stand-in for Firebase Cloud Messaging (not served here): no topic is subscribed, no message arrives.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging();
    }

    public void subscribeToTopic(String topic) {
    }
}

// Stand-in for the dhaval2404 image picker (not served here): the system picker chooses an image; no crop.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {
    public static Builder with(Activity activity) {
        return new Builder();
    }

    public interface IntentCallback {
        Void onIntent(Intent intent);
    }

    public static class Builder {
        public Builder crop() {
            return this;
        }

        public Builder crop(float x, float y) {
            return this;
        }

        public void createIntent(IntentCallback callback) {
            callback.onIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        }
    }
}

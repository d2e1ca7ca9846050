// Stand-in for the Facebook SDK (not served here): routes activity results to the callbacks registered for them.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    /** True when a callback registered for the request code handled the result. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        private Factory() {}

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}

// Stand-in for the push SDK's OSNotificationOpenResult (a push service is not rebuilt here): the
// opened notification and the payload fields the app reads.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification = new OSNotification();

    public static class OSNotification {
        public Payload payload = new Payload();
    }

    public static class Payload {
        public String launchURL;
        public String smallIcon;
    }
}

// Stand-in for the Rong IM SDK (io.rong.imlib.model.Conversation): the conversation types and the
// notification status the app uses.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        GROUP("group");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0), NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) {
            this.value = value;
        }

        public static ConversationNotificationStatus setValue(int code) {
            for (ConversationNotificationStatus status : values()) {
                if (status.value == code)
                    return status;
            }
            return NOTIFY;
        }
    }
}

/*
 * Scheduling contract: execute runs one Task, and schedule repeats a Task at an interval under a
 * group tag and a name. cancelGroup stops a whole group by its tag. TaskTag attaches a fixed delay
 * to each tag.
 */
package com.eldevex.goorder.domain.interfaces.services;

import com.eldevex.common.utils.Task;

public interface TaskService {

    enum TaskTag {
        /**
         * Delays are written as products, so SYNC_TERMINAL gets 1000 * 5 = 5000 and
         * START_DATABASE_MAINTENANCE gets 1000 * 60 * 5 = 300000.
         */
        SYNC_TERMINAL(1000 * 5),
        SEND_BILL_REQUEST(1500),
        RESTART_AUTO_RELEASE_DAEMON(1500),
        SEND_STATUS_PREPARATION_REQUEST(1500),
        SEND_P2P_DATA_CHANGED(100),
        SEND_SERVER_MASTER_DATA_CHANGED(100),
        SEND_P2P_BROADCAST(100),

        TEST(1),
        START_DATABASE_MAINTENANCE(1000 * 60 * 5);

        private final long delay;

        TaskTag(long delay) {
            this.delay = delay;
        }

        public long getDelay() {
            return delay;
        }
    }

    enum IntervalTaskGroupTag {
        KEEP_CHECKING_PHONE_CALL_LISTENER_STATE
    }

    <T extends Task> void schedule(T task, IntervalTaskGroupTag tag, String name, long interval);

    void execute(Task task);

    void cancelGroup(IntervalTaskGroupTag tag);
}

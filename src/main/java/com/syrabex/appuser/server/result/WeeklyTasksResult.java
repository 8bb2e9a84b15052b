package com.syrabex.appuser.server.result;

import java.util.List;

/**
 * The weekly tasks of one type: the reward of the tasks done this week, the reward of them all,
 * and each task with its progress.
 */
public class WeeklyTasksResult {

    private int reward;
    private int totalReward;
    private List<TaskData> tasks;

    public int getReward() {
        return reward;
    }

    public int getTotalReward() {
        return totalReward;
    }

    public List<TaskData> getTasks() {
        return tasks;
    }

    /**
     * A task: its title, how far it is (progress of target) and its reward in dollars.
     */
    public static class TaskData {

        private String title;
        private long progress;
        private long target;
        private int reward;
        private boolean finished;

        public String getTitle() {
            return title;
        }

        public long getProgress() {
            return progress;
        }

        public long getTarget() {
            return target;
        }

        public int getReward() {
            return reward;
        }

        public boolean isFinished() {
            return finished;
        }
    }
}

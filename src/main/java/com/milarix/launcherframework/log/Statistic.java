package com.milarix.launcherframework.log;

/**
 * StatisticsReporter under the name LFLauncher.createLogger gives.
 */
public interface Statistic extends StatisticsReporter {
}

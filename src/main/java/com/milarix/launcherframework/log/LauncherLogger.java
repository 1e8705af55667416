package com.milarix.launcherframework.log;

/**
 * StatisticsReporter under the name a launcher's createLogger gives.
 */
public interface LauncherLogger extends Statistic {
}

package com.melrelix.live.common.concurrent;

/**
 * PriorityThreadPool queues tasks implementing this by getPriority; all other tasks get 300.
 */
public interface PriorityCallable {

	/**
	 * The priority used in priority queue. The <u>bigger</u> value, <b>higher</b>
	 * priority
	 */
	public int getPriority();

}

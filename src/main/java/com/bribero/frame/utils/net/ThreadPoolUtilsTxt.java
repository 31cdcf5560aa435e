/*
 * Shares one static thread pool that runs request runnables; execute hands it work and
 * shutdownPool stops it for good. Idle threads beyond the five core ones are kept for 5000
 * seconds, because keepAliveTime is read in TimeUnit.SECONDS.
 */
package com.bribero.frame.utils.net;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 *	
 *	执行线程池
 */

public class ThreadPoolUtilsTxt {
	private ThreadPoolUtilsTxt(){}
	 
    /**功能描述：开启线程执行任务
     * @param run 执行任务
     */
	public static void execute(Runnable run) {
		threadPool.execute(run);
	}
	 
    /**
          * 功能描述：关闭线程池
          */
	public static void shutdownPool(){
		// shutdownNow interrupts running tasks, and queued tasks are removed and never run; the
		// pool cannot be restarted.
		threadPool.shutdownNow();
	}
	
	// 核心线程池的数量，同时能够执行的线程数量
	private static int corePoolSize =  5;
	// 最大线程数量，缓冲队列满时线程池可扩充到的线程上限
	private static int maximumPoolSize =  200;
	// 线程池最大空闲时间
	private static int keepAliveTime = 5000;

	
	// 线程池执行对列
	private static BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(10);
	
	// 线程中可以设置ThreadFactory ，常用线程名字管理和优先级
	private static ThreadFactory threadFactory = new ThreadFactory() {
		private final AtomicInteger threadCount = new AtomicInteger();
		public Thread newThread(Runnable runnable) {
			return new Thread(runnable, "myThreadPool thread:" + threadCount.getAndIncrement());
		}
	};
	// 任务被拒绝时直接丢弃，不做处理
	private static RejectedExecutionHandler rejectedHandler = new RejectedExecutionHandler() {
		// Tasks arriving when the queue is full and 200 threads are busy, or after shutdown, are
		// dropped here without notice. With core 5, queue 10 and max 200, tasks 1–5 start threads,
		// 6–15 wait in the queue, 16–210 start extra threads, and task 211 lands here.
		public void rejectedExecution(Runnable runnable,ThreadPoolExecutor threadPoolExecutor) {}
	};
	
	// 初始化线程池
	private static ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
			corePoolSize, // 核心
			maximumPoolSize, // 最大线程数
			keepAliveTime, // 空闲存活时间
			TimeUnit.SECONDS, // 时间单位
			workQueue, // 线程池执行对列
			threadFactory, // 线程工厂
			rejectedHandler); // 拒绝策略
}

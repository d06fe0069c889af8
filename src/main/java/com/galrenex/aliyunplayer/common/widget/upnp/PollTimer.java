package com.galrenex.aliyunplayer.common.widget.upnp;

import java.util.Timer;
import java.util.TimerTask;

public class PollTimer {
	/** 定时器 */
	private Timer         timer;
	/** 任务 */
	private TimerTask task;
	/** 轮询间隔 */
	private long      period;
	
	/**
	 * 构造器
	 */
	public PollTimer() {
		if(timer == null) {
			timer = new Timer();
		}
	}
	
	/**
	 * 销毁定时器
	 */
	public void cancel() {
		if(timer != null) {
			// After this the Timer cannot schedule again, so start() throws.
			timer.cancel();
			if(task != null) {
				//kill task
				task.cancel();
			}
		}
	}
	
	/**
	 * 设置轮询间隔
	 *
	 * @param period 轮询间隔
	 */
	public void setPeriod(long period) {
		this.period = period;
	}
	
	/**
	 * 设置任务
	 *
	 * @param task 任务
	 */
	public void setTask(TimerTask task) {
		this.task = task;
	}
	
	/**
	 * 启动定时器
	 */
	public void start() {
		if(timer != null) {
			// Runs at once, then every period ms; period must be positive, task non-null, and one
			// task cannot be scheduled twice.
			timer.schedule(task, 0, period);
		}
	}
}

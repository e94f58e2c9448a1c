/*
 * Keeps an ordered list of scheduled tasks and, when polled with an application controller,
 * returns the first one whose isTime reports true. The constructor seeds a startup, a periodic and
 * an idle task before any task passed to addTask, so those three are always checked first.
 */
package com.calnobex.commons.application.schedule;

import com.calnobex.commons.controllers.ApplicationController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Schedule {
    private List tasks;
    /**
     * The names are unmasked once at class load: index 2 names the startup task, 1 the periodic
     * task and 0 the idle task.
     */
    private static final String[] strings = {decode(""), decode(""), decode("")};

	public Schedule() {
		tasks = new ArrayList();
		ScheduledTask task = new StartupScheduledTask(this, strings[2]);
		tasks.add(task);
		task = new PeriodicScheduledTask(this, strings[1]);
		tasks.add(task);
		task = new IdleScheduledTask(this, strings[0]);
		tasks.add(task);
    }

	public void addTask(ScheduledTask task) {
		tasks.add(task);
	}

	/**
	 * The scan runs in insertion order and only the first due task is returned, even if several
	 * are due. It returns null when none is due, so callers must check for null.
	 */
	public ScheduledTask getTimedScheduledTask(ApplicationController controller) {
		for (Iterator iterator = tasks.iterator(); iterator.hasNext();) {
			ScheduledTask task = (ScheduledTask)iterator.next();
			if (task.isTime(controller)) return task;
		}
		return null;
	}

	// strings are stored XOR-masked with a five-value key and unmasked at class load
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 121;
					break;
				case 1:
					key = 96;
					break;
				case 2:
					key = 37;
					break;
				case 3:
					key = 39;
					break;
				default:
					key = 112;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}

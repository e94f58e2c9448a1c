/*
 * Holds the results of an operation: the scan time and the counts of complete and failed tasks.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.util.StringUtil;

public class DeterminateOperationInfo
{
  private long scanTime;
  private int completeTasks;
  private int failedTasks;

  public long getScanTime()
  {
    return this.scanTime;
  }

  public String getScanTimeString() {
    // The raw scan time is formatted by StringUtil.getTime; getScanTime returns the unformatted
    // long.
    return StringUtil.getTime(this.scanTime);
  }

  public void setScanTime(long scanTime) {
    this.scanTime = scanTime;
  }

  public int getCompleteTasks() {
    return this.completeTasks;
  }

  public void setCompleteTasks(int completeTasks) {
    this.completeTasks = completeTasks;
  }

  public int getFailedTasks() {
    return this.failedTasks;
  }

  public void setFailedTasks(int failedTasks) {
    this.failedTasks = failedTasks;
  }
}

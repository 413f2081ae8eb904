/*
 * JAXB-mapped, serializable snapshot of one process flow run: its ids, processNum, start and
 * finish dates, state text and starting user. The setters keep the references they are given, so
 * later changes to a passed Date show through this object.
 */
package com.pb.spectrum.platform.server.runtime.api.processflow;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType
public class ProcessFlowRuntimeStatus implements Serializable {

  private String processId;
  /**
   * Primitive int, so it reads 0 until set, while the reference fields read null.
   */
  private int processNum;
  private String processFlowId;
  private Date started;
  private Date finished;
  /**
   * Kept as plain text rather than as an ExecutionState, so any string is accepted.
   */
  private String state;
  private String startedByUser;

  public String getProcessId() {
    return processId;
  }

  public void setProcessId(String processId) {
    this.processId = processId;
  }

  public int getProcessNum() {
    return processNum;
  }

  public void setProcessNum(int processNum) {
    this.processNum = processNum;
  }

  public String getProcessFlowId() {
    return processFlowId;
  }

  public void setProcessFlowId(String processFlowId) {
    this.processFlowId = processFlowId;
  }

  public Date getStarted() {
    return started;
  }

  public void setStarted(Date started) {
    this.started = started;
  }

  public Date getFinished() {
    return finished;
  }

  public void setFinished(Date finished) {
    this.finished = finished;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public void setStartedByUser(String user) {
    startedByUser = user;
  }

  public String getStartedByUser() {
    return startedByUser;
  }

  @Override
  public String toString() {
    // Prints every field, with null fields shown as "null" by string concatenation.
    return "ProcessFlowRuntimeStatus [processId=" + processId + ", processNum=" + processNum + ", processFlowId=" + processFlowId + ", started=" + started + ", finished=" + finished + ", state=" + state + ", startedByUser=" + startedByUser + "]";
  }

}

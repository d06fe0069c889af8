/*
 * Holds one lesson's progress as four strings, set together by the constructor and each changeable
 * through its setter. Nothing here checks that the times are in order or that status is a known
 * value.
 */
package com.cysator.riverchief.framework.bean;

/**
 * Progress of one lesson, kept on the client and sent with the join-study request.
 * status "2" means completed. Times are the server's time strings.
 */
public class StudentLessonStatusBean {

    private String lessonId;
    private String status;
    private String startTime;
    private String endTime;

    /**
     * Stores the four values as given; null is accepted for any of them.
     */
    public StudentLessonStatusBean(String lessonId, String status, String startTime, String endTime) {
        this.lessonId = lessonId;
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        // Prints each field inside quotes, and string concatenation turns a null into the text
        // null, e.g. StudentLessonStatusBean{lessonId='7', status='2', startTime='null',
        // endTime='null'}.
        return "StudentLessonStatusBean{lessonId='" + lessonId + "', status='" + status
                + "', startTime='" + startTime + "', endTime='" + endTime + "'}";
    }
}

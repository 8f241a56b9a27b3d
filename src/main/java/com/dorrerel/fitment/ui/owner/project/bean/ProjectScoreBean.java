package com.dorrerel.fitment.ui.owner.project.bean;

/**
 * One scored party of a project evaluation: the designer (type "2") or a split order. It is sent
 * to the server as JSON and read back in score_array.
 */
public class ProjectScoreBean {
    private String title;
    private String id;
    private String type;
    private float score;

    public ProjectScoreBean(String title, String id, String type) {
        this.title = title;
        this.id = id;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}

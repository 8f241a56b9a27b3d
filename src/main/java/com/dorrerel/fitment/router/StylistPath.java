/*
 * Holds the router path strings for the designer role's pages: projects, personal homepage, works
 * and task details.
 */
package com.dorrerel.fitment.router;

/**
 * Every value here sits under the /stylist group.
 */
public class StylistPath {
    /** 设计师 项目 */
    public static final String PROJECT = "/stylist/project";

    /** 设计师 项目详情 */
    public static final String PROJECT_DETAILS = "/stylist/projectDetails";

    /** 设计师 个人主页 */
    public static final String PERSONAL_HOMEPAGE = "/stylist/personalHomepage";

    /** 设计师 发布作品 */
    public static final String PUBLISH_WORKS = "/stylist/publishWorks";

    /** 作品详情页 */
    public static final String WORK_DETAILS = "/stylist/workDetails";

    /** 任务详情 */
    public static final String TASK_DETAILS = "/stylist/taskDetails";

}

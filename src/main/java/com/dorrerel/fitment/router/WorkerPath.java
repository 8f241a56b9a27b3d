/*
 * Holds the router path strings for the worker role's project pages.
 */
package com.dorrerel.fitment.router;

public class WorkerPath {

    /** 项目 */
    public static final String PROJECT = "/worker/project";
    /** 项目详情 */
    public static final String PROJECT_DETAILS = "/worker/projectDetails";
}

/*
 * Declares the worker-side HTTP calls as a Retrofit service. Each method sends its arguments as
 * URL-encoded form fields in a POST and returns an RxJava Observable that emits the response
 * parsed into BaseBean. Page, limit, status and ids all travel as strings, so callers convert
 * numbers before calling. Nothing is sent until the Observable is subscribed.
 */
package com.dorrerel.fitment.api;

import com.dorrerel.base.bean.BaseBean;
import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.fitment.ui.owner.project.bean.ContractBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectItemBean;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;
import com.dorrerel.fitment.ui.stylist.task.bean.TaskItemBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The generic type inside BaseBean matters beyond typing. In GsonBodyConverter only a List data
 * type, as in getProject and getProjectDetails, gets an empty "data" object replaced by an empty
 * list. A BaseListBean or single bean goes straight through the Gson adapter.
 */
public interface WorkerApi {


    /** 获取工人项目列表 */
    @FormUrlEncoded
    @POST("api/ConstructionTeam/my_project_list")
    Observable<BaseBean<List<ProjectItemBean>>> getProject(@Field("page") String page, @Field("limit") String limit, @Field("status") String status);

    /** 获取工人任务列表 */
    @FormUrlEncoded
    @POST("/api/ConstructionTeam/task_center")
    Observable<BaseBean<BaseListBean<TaskItemBean>>> getTask(@Field("page") String page, @Field("limit") String limit);

    /** 获取项目详情 */
    @FormUrlEncoded
    @POST("/api/ConstructionTeam/project_detail")
    Observable<BaseBean<List<ProjectItemBean>>> getProjectDetails(@Field("project_id") String projectId);

    /** 获取工人任务列表 */
    @FormUrlEncoded
    @POST("/api/ConstructionTeam/task_center")
    Observable<BaseBean<BaseListBean<TaskItemBean>>> getWorkerTask(@Field("page") String page, @Field("limit") String limit);

    /** 获取工人任务详情 */
    @FormUrlEncoded
    @POST("/api/ConstructionTeam/task_detail")
    Observable<BaseBean<ProjectDetailsBean>> getWorkerTaskDetails(@Field("order_id") String order_id);

    /** 抢单 */
    @FormUrlEncoded
    @POST("/api/ConstructionTeam/add_order")
    Observable<BaseBean> getRobOrder(@Field("order_id") String order_id);

    /** 获取工人合同条款 */
    @FormUrlEncoded
    @POST("/api/ConstructionTeam/sign_contracts")
    Observable<BaseBean<ContractBean>> getWorkerContract(@Field("cons_order_id") String consOrderId);

    /** 装修完毕 */
    @FormUrlEncoded
    @POST("/api/ConstructionTeam/finish")
    Observable<BaseBean> finishProject(@Field("project_id") String project_id);


}

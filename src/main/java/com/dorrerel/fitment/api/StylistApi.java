/*
 * Declares the Retrofit endpoints for the stylist role. They cover the stylist's task list and
 * task details, the stylist's own projects and project details, the homepage profile, taking an
 * order, and publishing a work sample. Every method is a form-encoded POST that returns an
 * Observable of a BaseBean envelope. These follow the same envelope and path conventions as
 * ApiService.
 */
package com.dorrerel.fitment.api;

import com.dorrerel.base.bean.BaseBean;
import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.fitment.common.bean.CommonBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectItemBean;
import com.dorrerel.fitment.ui.stylist.main.bean.ProductionDetailsBean;
import com.dorrerel.fitment.ui.stylist.main.bean.StylistProductionBean;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;
import com.dorrerel.fitment.ui.stylist.task.bean.TaskItemBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Two paths decode into the same ProjectDetailsBean: getStylistProjectDetails reads
 * /api/Design/project_detail and getStylistTaskDetails reads /api/Reqorder/view, both keyed by
 * reqorder_id. In publishProduction, the values passed as picture_id and is_self go out under the
 * form keys heigth and width. Renaming the parameters changes nothing on the wire. Only the
 * annotation strings set what the server receives.
 */
public interface StylistApi {

    /**
     * 获取项目详情
     */
    @FormUrlEncoded
    @POST("/api/Design/project_detail")
    Observable<BaseBean<ProjectDetailsBean>> getStylistProjectDetails(@Field("reqorder_id") String reqorder_id);

    /**
     * 设计师项目
     */
    @FormUrlEncoded
    @POST("/api/Design/my_project")
    Observable<BaseBean<List<ProjectItemBean>>> getStylistProject(@Field("page") String page, @Field("limit") String limit, @Field("status") String status);

    /**
     * 设计师信息
     */
    @FormUrlEncoded
    @POST("/api/Design/homepage")
    Observable<BaseBean<StylistProductionBean>> getStylistProduction(@Field("design_id") String design_id);

    /**
     * 设计师雇用
     */
    @FormUrlEncoded
    @POST("/api/Design/add")
    Observable<BaseBean> getStylistRobOrder(@Field("reqorder_id") String reqorder_id);


    /**
     * 设计师获取任务列表
     */
    @FormUrlEncoded
    @POST("/api/Reqorder/index")
    Observable<BaseBean<BaseListBean<TaskItemBean>>> getStylistTask(@Field("page") String page, @Field("limit") String limit);

    /**
     * 设计师获取任务详情
     */
    @FormUrlEncoded
    @POST("/api/Reqorder/view")
    Observable<BaseBean<ProjectDetailsBean>> getStylistTaskDetails(@Field("reqorder_id") String reqorder_id);

    /**
     * 设计作品详情
     */
    @FormUrlEncoded
    @POST("/api/Design/detail")
    Observable<BaseBean<ProductionDetailsBean>> getProductionDetails(@Field("id") String sample_id);

    /**
     * 发布作品
     */
    @FormUrlEncoded
    @POST("/api/Design/publish")
    Observable<BaseBean<CommonBean>> publishProduction(@Field("description") String description,
                                                       @Field("sample") String sample,
                                                       @Field("heigth") String picture_id,
                                                       @Field("width") String is_self,
                                                       @Field("reqorder_id") String reqorderId);


}

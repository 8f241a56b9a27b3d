/*
 * Declares the app's shared HTTP endpoints as a Retrofit interface. Each method maps to one path
 * under /api and returns an RxJava Observable of a BaseBean envelope, whose type argument is the
 * decoded data part. Methods that take arguments are mostly @FormUrlEncoded and send each @Field
 * or @FieldMap entry as a key=value pair in the request body. Methods with no arguments carry no
 * annotation for form encoding and send a bodyless POST. The upload methods pass a ready-built
 * MultipartBody as the raw body. The interface holds no state, and no method here requires another
 * to be called first.
 */
package com.dorrerel.fitment.api;

import com.google.gson.JsonElement;
import com.dorrerel.base.base.BaseApi;
import com.dorrerel.base.bean.BaseBean;
import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.fitment.common.bean.LocationInfo;
import com.dorrerel.fitment.common.bean.TabBean;
import com.dorrerel.fitment.common.bean.UploadImgBean;
import com.dorrerel.fitment.ui.login.bean.CategoryItemBean;
import com.dorrerel.fitment.ui.main.bean.AppUpdateBean;
import com.dorrerel.fitment.ui.owner.authentication.bean.MyAuthenticationBean;
import com.dorrerel.fitment.ui.owner.authentication.bean.PlumberAuthenticationBean;
import com.dorrerel.fitment.ui.owner.bean.ADBean;
import com.dorrerel.fitment.ui.owner.bean.OwnerProjectItemBean;
import com.dorrerel.fitment.ui.owner.home.bean.HomeProductionBean;
import com.dorrerel.fitment.ui.owner.me.bean.OwnerMeBean;
import com.dorrerel.fitment.ui.owner.me.bean.PersonInfoBean;
import com.dorrerel.fitment.ui.owner.project.bean.ContractBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectEvaluateBean;
import com.dorrerel.fitment.ui.owner.setting.bean.AboutUsBean;
import com.dorrerel.fitment.ui.search.bean.SearItemBean;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;
import com.dorrerel.fitment.ui.user.address.bean.MyAddressBean;
import com.dorrerel.fitment.ui.user.balance.bean.BalanceBean;
import com.dorrerel.fitment.ui.user.bank.bean.MyBankCardBean;
import com.dorrerel.fitment.ui.user.bank.bean.WithdrawHistoryBean;
import com.dorrerel.fitment.ui.user.bank.bean.WithdrawPageBean;
import com.dorrerel.fitment.ui.user.closeaccount.bean.CloseAccountResult;
import com.dorrerel.fitment.ui.user.discount.bean.DiscountBean;
import com.dorrerel.fitment.ui.user.msg.mvp.MsgModel;
import com.dorrerel.fitment.ui.user.notice.bean.NoticeBean;
import com.dorrerel.fitment.ui.user.order.bean.SubmitOrderResult;
import com.dorrerel.fitment.ui.user.pay.bean.PayBean;
import com.dorrerel.fitment.ui.user.rolesel.bean.RoleTypeBean;
import com.dorrerel.fitment.ui.user.shopping.bean.AShoppingCategoryItemBean;
import com.dorrerel.fitment.ui.user.shopping.bean.AddMyCardResultBean;
import com.dorrerel.fitment.ui.user.shopping.bean.CartCountResult;
import com.dorrerel.fitment.ui.user.shopping.bean.PriceResultBean;
import com.dorrerel.fitment.ui.user.shopping.bean.ShoppingListResultBean;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsBean;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsEvaluateBean;
import com.dorrerel.fitment.ui.user.shopping.response.ShoppingBrandResponse;
import com.dorrerel.fitment.ui.user.shopping.trolley.bean.TrolleyProductListResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * Re-exports BaseApi.IMG_URL under this interface. Like every interface field it is implicitly
     * public, static and final.
     */
    String IMG_URL = BaseApi.IMG_URL;

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("/api/index/sendSms")
    Observable<BaseBean<JsonElement>> sendCode(@Field("mobile") String mobile, @Field("code") String code, @Field("is_check") String is_check, @Field("sign") String sign);

    /**
     * 注册登录
     */
    @FormUrlEncoded
    @POST("/api/Login/add")
    Observable<BaseBean<CategoryItemBean>> login(@Field("tel") String mobile, @Field("code") String code);

    /**
     * 注册登录
     */
    @FormUrlEncoded
    @POST("/api/Member/update_type")
    Observable<BaseBean<JsonElement>> registerUser(@Field("type_id") String typeId, @Field("tcode") String tcode);

    /**
     * 获取首页轮播
     */
    @Headers({"isLocalCache:true"})
    @FormUrlEncoded
    @POST("/api/Banner/show_banner_list")
    Observable<BaseBean<List<ADBean>>> getBanner(@Field("banner_name") String banner_name);

    /**
     * 业主首页分类
     */
    @POST("/api/Reqorder/owner_category")
    Observable<BaseBean<List<TabBean>>> getHomeCate();

    /**
     * 首页推荐
     */
    @Deprecated
    @FormUrlEncoded
    @POST("/api/Owner/recommend")
    Observable<BaseBean<BaseListBean<HomeProductionBean>>> getHomeRecommend(@Field("page") String page, @Field("limit") String limit);

    /**
     * 获取推荐作品列表
     */
    @FormUrlEncoded
    @POST("/api/Reqorder/owner_index")
    Observable<BaseBean<List<HomeProductionBean>>> getHomeWork(@Field("limit") String limit, @Field("page") String page,
                                                               @Field("type") String floor_area, @Field("sub_type") String modelling);

    /**
     * 业主作品点赞
     */
    @FormUrlEncoded
    @POST("/api/Design/like_click")
    Observable<BaseBean> giveLikeProduction(@Field("id") String id);

    /**
     * 搜索相关需求
     */
    @FormUrlEncoded
    @POST("/api/Reqorder/sample_search")
    Observable<BaseBean<List<SearItemBean>>> getHomeSearch(@Field("search") String search);

    /**
     * 业主端项目列表
     */
    @FormUrlEncoded
    @POST("/api/Owner/project_list")
    Observable<BaseBean<List<OwnerProjectItemBean>>> getOwnerProject(@Field("page") String page, @Field("limit") String limit);

    /**
     * 业主项目详情
     */
    @FormUrlEncoded
    @POST("/api/Owner/project_detail")
    Observable<BaseBean<ProjectDetailsBean>> getOwnerProjectDetails(@Field("reqorder_id") String reqorder_id);

    /**
     * 获取自己详情
     */
    @POST("/api/Member/member_center")
    Observable<BaseBean<OwnerMeBean>> getMemberInfo();

    /**
     * 获取角色列表
     */
    @POST("/api/Member/role_list")
    Observable<BaseBean<List<RoleTypeBean>>> getRoleList();

    /**
     * 读取消息列表
     */
    @FormUrlEncoded
    @POST("/api/Message/index")
    Observable<BaseBean<MsgModel.MsgResult>> getUserMsg(@Field("limit") String limit, @Field("page") String page, @Field("type") String type);

    /**
     * 读取单条信息
     */
    @FormUrlEncoded
    @POST("/api/Message/set_read")
    Observable<BaseBean<JsonElement>> readMessage(@Field("mid") String mid);

    /**
     * 消息全部已读
     */
    @FormUrlEncoded
    @POST("/api/Message/set_allread")
    Observable<BaseBean<JsonElement>> readAllMessage(@Field("type") String type_int);

    /**
     * 读取公告详情
     */
    @FormUrlEncoded
    @POST("/api/Article/view")
    Observable<BaseBean<NoticeBean>> getNoticeDetails(@Field("id") String id);

    /**
     * 读取公告列表
     */
    @FormUrlEncoded
    @POST("/api/Article/index")
    Observable<BaseBean<List<NoticeBean>>> getNoticeList(@Field("type") String type);

    /**
     * 关于我们
     */
    @POST("/api/Defrule/view")
    Observable<BaseBean<AboutUsBean>> getAboutUs();

    /**
     * 业主确认半包预算
     */
    @FormUrlEncoded
    @POST("/api/Owner/confirm_budget")
    Observable<BaseBean<PayBean>> getOwnerConfirmBudget(@FieldMap Map<String, Object> fieldMap);

    /**
     * 业主确认装修施工
     */
    @FormUrlEncoded
    @POST("/api/Owner/confirm_cons_team")
    Observable<BaseBean<PayBean>> getOwnerProjectPay(@FieldMap Map<String, Object> fieldMap);

    /**
     * 业主取消半包预算
     */
    @FormUrlEncoded
    @POST("/api/Owner/reject_budget")
    Observable<BaseBean> getOwnerRejectBudget(@Field("reqorder_id") String project_id);

    /**
     * 完成装修
     */
    @FormUrlEncoded
    @POST("/api/Owner/finish_cons_team")
    Observable<BaseBean> getOwnerProjectComplete(@Field("type") String type, @Field("cons_order_id") String cons_order_id);

    /**
     * 业主确认项目完成
     */
    @FormUrlEncoded
    @POST("/api/Owner/confirm_finish")
    Observable<BaseBean> confirmCompleteProject(@Field("reqorder_id") String reqorder_id);

    /**
     * 使用赠送
     */
    @FormUrlEncoded
    @POST("/api/Myaccount/pref_give")
    Observable<BaseBean<Object>> prefGive(@Field("tel") String tel, @Field("money") String money);

    /**
     * 获取购物车数量
     */
    @POST("/api/Goods/get_cart_count")
    Observable<BaseBean<CartCountResult>> getCartCount();

    /**
     * 获取购物车商品列表
     */
    @POST("/api/Goods/cart_list")
    Observable<BaseBean<TrolleyProductListResult>> getProductTrolleyList();

    /**
     * 获取商品规格价格
     */
    @FormUrlEncoded
    @POST("/api/Goods/specdetail")
    Observable<BaseBean<PriceResultBean>> requestPrice(@Field("id") String goods_id, @Field("spec") String spec);

    /**
     * 添加购物车
     */
    @FormUrlEncoded
    @POST("/api/Goods/add_cart")
    Observable<BaseBean<AddMyCardResultBean>> addTrolley(@Field("goods_id") String good_id, @Field("stock") String stock, @Field("spec") String sepc);

    /**
     * 删除购物车商品
     */
    @FormUrlEncoded
    @POST("/api/Goods/del_cart")
    Observable<BaseBean> deleteTrolley(@Field("id") String id);

    /**
     * 设置购物车商品数量
     */
    @FormUrlEncoded
    @POST("/api/Goods/stock")
    Observable<BaseBean> setTrolleyNumber(@Field("goods_id") String good_id, @Field("id") String cart_id, @Field("stock") String stock);

    /**
     * 获取商品详情
     */
    @FormUrlEncoded
    @POST("/api/Goods/detail")
    Observable<BaseBean<ProductDetailsBean>> getProductDetails(@Field("goods_id") String goodId);

    /**
     * 获取收货地址列表
     */
    @POST("/api/Address/my_address_list")
    Observable<BaseBean<List<MyAddressBean>>> getMyAddressList();

    /**
     * 获取地址
     */
    @POST("/api/Address/get_region")
    Observable<BaseBean<List<LocationInfo>>> requestLocationList();

    /**
     * 删除收货地址
     */
    @FormUrlEncoded
    @POST("/api/Address/delete")
    Observable<BaseBean> deleteAddress(@Field("ids") String id);

    /**
     * 从购物车跳转结算页
     */
    @FormUrlEncoded
    @POST("/api/Goods/buy")
    Observable<BaseBean<CloseAccountResult>> getInventory(@Field("buy_type") String buy_type, @Field("ids") String cart_ids, @Field("goods_id") String buy_goods_id, @Field("stock") String buy_number, @Field("address_id") String buy_address_id, @Field("spec") String buy_spec);

    /**
     * 更新收货地址
     */
    @FormUrlEncoded
    @POST("/api/Address/update")
    Observable<BaseBean> updateAddress(@Field("cityid") String cityid, @Field("id") String id,
                                       @Field("districtid") String districtid, @Field("provinceid") String provinceid,
                                       @Field("name") String name, @Field("mobile") String mobile,
                                       @Field("remark") String remark, @Field("isdefault") String isdefault);

    /**
     * 设置默认地址
     */
    @FormUrlEncoded
    @POST("/api/Address/set_default_addr")
    Observable<BaseBean> setDefaultAddress(@Field("id") String id);

    /**
     * 添加新地址
     */
    @FormUrlEncoded
    @POST("/api/Address/add")
    Observable<BaseBean<Object>> addShippingAddress(@Field("provinceid") String provinceid, @Field("cityid") String cityid,
                                                    @Field("districtid") String districtid, @Field("name") String name,
                                                    @Field("mobile") String mobile, @Field("remark") String remark, @Field("isdefault") int isdefault);

    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("/api/Goods/order_add")
    Observable<BaseBean<SubmitOrderResult>> submitOrder(@Field("is_coupon") String is_coupon, @Field("buy_type") String buy_type, @Field("ids") String cart_ids,
                                                        @Field("goods_id") String buy_goods_id, @Field("stock") String buy_number,
                                                        @Field("address_id") String buy_address_id, @Field("spec") String buy_spec);

    /**
     * 完成订单
     */
    @FormUrlEncoded
    @POST("/api/Order/collect")
    Observable<BaseBean> confirmTakeDelivery(@Field("id") String id);

    /**
     * 商品订单评论
     */
    @FormUrlEncoded
    @POST("/api/order/comment_goods")
    Observable<BaseBean<Object>> commentGoods(@FieldMap Map<String, Object> requestMap);

    /**
     * 读取商品可选品牌
     */
    @FormUrlEncoded
    @POST("/api/Goods/brands")
    Observable<BaseBean<ShoppingBrandResponse>> requestBrands(@Field("category_id") String category_id);

    /**
     * 获取订单评价
     */
    @FormUrlEncoded
    @POST("/api/order/show_comment")
    Observable<BaseBean<List<ProductDetailsEvaluateBean>>> getOrderEvaluate(@Field("order_id") String order_id);

    /**
     * 读取商品评论列表
     */
    @FormUrlEncoded
    @POST("/api/goods/comment_list")
    Observable<BaseBean<BaseListBean<ProductDetailsEvaluateBean>>> getProductEvaluateList(@Field("goods_id") String goods_id, @Field("page") String page, @Field("limit") String limit);

    /**
     * 获取合同链接
     */
    @FormUrlEncoded
    @POST("/api/bestsign/down_contracts")
    Observable<BaseBean<UploadImgBean>> getDownloadContractUrl(@Field("contract_id") String contract_id);

    /**
     * 订单支付
     */
    @FormUrlEncoded
    @POST("/api/Order/pay")
    Observable<BaseBean<PayBean>> getOrderPay(@Field("order_ids") String order_ids, @Field("total_price") String total_price, @Field("pay_type") String pay_type);

    /**
     * 获取捐赠金额列表
     */
    @POST("/api/Sysconfig/zz_amount_list")
    Observable<BaseBean<BaseListBean<String>>> getDonationtoAmountList();

    /**
     * 获取充值金额列表
     */
    @POST("/api/Sysconfig/recharge_amount_list")
    Observable<BaseBean<BaseListBean<String>>> getRechargeAmountList();

    /**
     * 获取合同预览地址
     */
    @FormUrlEncoded
    @POST("/api/Owner/budget_contracts")
    Observable<BaseBean<ContractBean>> getProjectBudgetContract(@Field("reqorder_id") String reqorder_id, @Field("cons_order_id") String cons_order_id);

    /**
     * 获取合同预览地址
     */
    @FormUrlEncoded
    @POST("/api/Owner/select_design_contract")
    Observable<BaseBean<ContractBean>> getProjectStylistContract(@Field("reqorder_id") String reqorder_id, @Field("design_id") String design_id);

    /**
     * 获取冻结明细列表
     */
    @FormUrlEncoded
    @POST("/api/Myaccount/frdetail_history")
    Observable<BaseBean<BaseListBean<BalanceBean.ListBean>>> getFreezeDetails(@Field("page") String page, @Field("limit") String limit);

    /**
     * 用户端商品分类获取
     */
    @POST("/api/Goods/category")
    Observable<BaseBean<List<AShoppingCategoryItemBean>>> getShoppingCategorys();

    /**
     * 商品列表获取
     */
    @FormUrlEncoded
    @POST("/api/Goods/index")
    Observable<BaseBean<ShoppingListResultBean>> getShoppingProductList(@Field("limit") String limit,
                                                                        @Field("page") String page,
                                                                        @Field("category_id") String category_id,
                                                                        @Field("brand_id") String brand_id,
                                                                        @Field("min_price") String min_price,
                                                                        @Field("max_price") String max_price,
                                                                        @Field("province_id") String province_id,
                                                                        @Field("city_id") String city_id,
                                                                        @Field("area_id") String area_id);

    /**
     * 提交业主量房
     */
    @FormUrlEncoded
    @POST("/api/Reqorder/add")
    Observable<BaseBean<JsonElement>> addReqorder(@Field("province") String province,
                                                  @Field("city") String city,
                                                  @Field("district") String district,
                                                  @Field("housetype") String housetype,
                                                  @Field("yzphone") String yzphone,
                                                  @Field("yzsex") String yzsex,
                                                  @Field("yzname") String yzname,
                                                  @Field("yzacreage") String yzacreage,
                                                  @Field("plotname") String plotname,
                                                  @Field("yzbudget") String yzbudget,
                                                  @Field("is_individ") String is_individ,
                                                  @Field("yzstyle") String yzstyle,
                                                  @Field("yzpicture") String yzpicture,
                                                  @Field("remark") String remark);

    /**
     * 绑定银行卡
     */
    @POST("/api/MyBankCard/bind_bank_card")
    Observable<BaseBean> bindBankCard(@Body MultipartBody body);

    /**
     * 绑定银行卡
     */
    @FormUrlEncoded
    @POST("/api/MyBankCard/bind_bank_card")
    Observable<BaseBean> bindBankCard(@FieldMap Map<String, String> requestMap);

    /**
     * 取消绑定银行卡
     */
    @FormUrlEncoded
    @POST("/api/MyBankCard/unbind_bank_card")
    Observable<BaseBean> unbindBankCard(@Field("account_id") String account_id);

    /**
     * 获取我的银行列表
     */
    @POST("/api/MyBankCard/my_bank_card")
    Observable<BaseBean<BaseListBean<MyBankCardBean>>> requestBankCardList();

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("/api/Myaccount/withdraw")
    Observable<BaseBean> withdraw(@FieldMap Map<String, String> requestMap);

    /**
     * 获取提现页面信息
     */
    @POST("/api/Myaccount/withdraw_page")
    Observable<BaseBean<WithdrawPageBean>> getWithdrawPageData();

    /**
     * 获取提现记录
     */
    @FormUrlEncoded
    @POST("/api/Myaccount/withdraw_audit_record")
    Observable<BaseBean<List<WithdrawHistoryBean>>> getWithdrawHistory(@Field("page") String page, @Field("limit") String limit);

    /**
     * 获取我的额度明细
     */
    @FormUrlEncoded
    @POST("/api/Myaccount/pref_history")
    Observable<BaseBean<DiscountBean>> getMyDiscount(@Field("page") String page, @Field("limit") String limit);

    /**
     * 获取我的余额明细
     */
    @FormUrlEncoded
    @POST("/api/Myaccount/total_history")
    Observable<BaseBean<BalanceBean>> getMyBalance(@Field("page") String page, @Field("limit") String limit);

    /**
     * 评价项目
     */
    @FormUrlEncoded
    @POST("/api/Reqorder/comment")
    Observable<BaseBean> publishProjectEvaluate(@FieldMap Map<String, Object> requestMap);

    /**
     * 获取项目评价
     */
    @FormUrlEncoded
    @POST("/api/Reqorder/comment_view")
    Observable<BaseBean<ProjectEvaluateBean>> getProjectEvaluate(@Field("reqorder_id") String reqorder_id);

    /**
     * 获取个人信息
     */
    @POST("/api/Member/view")
    Observable<BaseBean<PersonInfoBean>> getPersonInfo();

    /**
     * 上传头像
     */
    @POST("/api/Member/upload_headpic")
    Observable<BaseBean> uploadHeadImg(@Body MultipartBody body);

    /**
     * 上传房屋图
     */
    @POST("/api/Reqorder/uploadpicture")
    Observable<BaseBean<UploadImgBean>> uploadHouseImg(@Body MultipartBody body);

    /**
     * 更新个人信息
     */
    @FormUrlEncoded
    @POST("/api/Member/update")
    Observable<BaseBean> updatePersonInfo(@Field("headpic") String headpic,
                                          @Field("birthday") String birthday,
                                          @Field("province") String province,
                                          @Field("city") String city,
                                          @Field("district") String district,
                                          @Field("type_id") String type_id,
                                          @Field("sex") String sex,
                                          @Field("nickname") String nickname,
                                          @Field("work_year") String work_year,
                                          @Field("design_price") String design_price);

    /**
     * 业主确认设计师
     */
    @FormUrlEncoded
    @POST("/api/Owner/confirm_design")
    Observable<BaseBean<PayBean>> getConfirmStylist(@FieldMap Map<String, Object> requestMap);

    /**
     * 获取我的认证URL
     */
    @POST("/api/bestsign/auth_url")
    Observable<BaseBean<MyAuthenticationBean>> getMyAuthentication();

    /**
     * 获取水电工认证备注
     */
    @POST("/api/member/plumber_check")
    Observable<BaseBean<PlumberAuthenticationBean>> getPlumberAuthentication();

    /**
     * 提交水电工认证
     */
    @FormUrlEncoded
    @POST("/api/member/sub_check")
    Observable<BaseBean> submitPlumberAuthentication(@FieldMap Map<String, String> requestMap);

    /**
     * 获取app更新信息
     */
    @FormUrlEncoded
    @POST("/api/Defrule/appdate")
    Observable<BaseBean<AppUpdateBean>> getAppUpdate(@Field("type") String key);
}

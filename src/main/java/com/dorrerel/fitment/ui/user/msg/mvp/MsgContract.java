/*
 * Declares the three roles of the message screen. The view receives loaded lists and read
 * confirmations, the presenter takes the user's actions, and the model issues requests that report
 * to an RxObserver.
 */
package com.dorrerel.fitment.ui.user.msg.mvp;

import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.user.msg.bean.AppMessageBean;

import java.util.List;

public interface MsgContract {

  interface View extends BaseView {

    void loadSuccess(List<AppMessageBean> list);

    void readAllSuc();

    void readSuc();
  }

  interface Presenter extends BasePresenter {

    //加载消息
    void loadMessage(int type, String pageSize, String pageNum);

    void readMsg(String id);

    void readAllMsg(String type);

  }

  interface Model extends BaseModel {

    //请求消息
    void requestMsg(String type, String pageSize, String pageNum, RxObserver<MsgModel.MsgResult> observer);

    void readMsg(String id,RxObserver<Object> observer);

    void readAllMsg(String type,RxObserver<Object> observer);
  }
}

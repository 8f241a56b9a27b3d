/*
 * Sends the three message requests through the shared API service. Each response passes through
 * RxResult.handleResult, and the outcome goes to the caller's observer. Nothing is cached, so
 * every call subscribes to a new request before returning.
 */
package com.dorrerel.fitment.ui.user.msg.mvp;

import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.user.msg.bean.AppMessageBean;

import java.util.List;

public class MsgModel implements MsgContract.Model {

    /**
     * Shape of a message-list result: a type number and that page's messages.
     */
    public class MsgResult {
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<AppMessageBean> getList() {
            return list;
        }

        public void setList(List<AppMessageBean> list) {
            this.list = list;
        }

        private List<AppMessageBean> list;
    }
    @Override
    public void requestMsg(String type, String pageSize, String pageNum, RxObserver<MsgResult> observer) {
        // Arguments are reordered to the service's order: page size, page number, then type.
        Api.getInstance().mApiService
                .getUserMsg(pageSize, pageNum, type)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void readMsg(String msgId, RxObserver<Object> observer) {
        Api.getInstance().mApiService
                .readMessage(msgId)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void readAllMsg(String type, RxObserver<Object> observer) {
        Api.getInstance().mApiService
                .readAllMessage(type)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}

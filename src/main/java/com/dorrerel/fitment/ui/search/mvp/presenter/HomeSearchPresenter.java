package com.dorrerel.fitment.ui.search.mvp.presenter;

import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.search.bean.SearItemBean;
import com.dorrerel.fitment.ui.search.mvp.contract.IHomeSearchContract;
import com.dorrerel.fitment.ui.search.mvp.model.HomeSearchModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 首页搜索
 */
public class HomeSearchPresenter extends SuperPresenter<IHomeSearchContract.View, IHomeSearchContract.Model> implements IHomeSearchContract.Presenter {

    private Disposable mSearch;

    public HomeSearchPresenter(IHomeSearchContract.View view) {
        setVM(view, new HomeSearchModel());
    }

    @Override
    public void search(String keyword) {
        if (!isVMNotNull()) {
            return;
        }
        mModel.search(keyword, new RxObserver<List<SearItemBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The request is tracked so it can be disposed of with the presenter. Each search,
                // one per keystroke, shows the dialog and cancels the one before it, so an older
                // keyword's late answer can't replace the list.
                if (mSearch != null) mSearch.dispose();
                mSearch = d;
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(List<SearItemBean> bean) {
                dismissDialog();
                // A null list is not passed on, so the view keeps its current rows.
                if (bean != null) {
                    mView.searchSuc(bean);
                }
            }

            @Override
            protected void _onError(String message) {
                // Unlike the success path, this path shows the message before the dialog closes.
                showErrorMsg(message);
                dismissDialog();
            }
        });
    }
}

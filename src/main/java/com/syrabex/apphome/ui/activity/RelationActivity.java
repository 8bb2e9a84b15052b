/*
 * A screen that lists follows, fans, visitors or the blacklist, chosen by the routed type code.
 * initBaseComponents resolves the title and empty-state resources and creates the adapter;
 * initView reads both, so it must run afterwards. initData then starts the first load through
 * recyclerHelper, with the presenter as requester. The callback object forwards row actions
 * (follow, unfollow, remove follow, remove from blacklist) to the presenter. The view methods at
 * the end apply results by list position.
 */
package com.syrabex.apphome.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrabex.apphome.R;
import com.syrabex.apphome.databinding.HomeActivityRelationBinding;
import com.syrabex.apphome.ui.adapter.RelationAdapter;
import com.syrabex.libbase.base.activity.BasePresenterActivity;
import com.syrabex.libbase.utils.KVUtil;
import com.syrabex.libbase.widget.layoutManager.MyLinearLayoutManager;
import com.syrabex.libservice.component.recycler.helper.RecyclerDataHelper;
import com.syrabex.libservice.server.entity.RelationBean;
import com.syrabex.libservice.utils.UserUtil;

import callback.IRelationCallback;
import contract.RelationContract;
import presenter.RelationPresenter;

/**
 * <pre>
 *     desc   : 关注、粉丝和黑名单页面
 * </pre>
 */
@Route(path = "/home/relation")
public class RelationActivity extends BasePresenterActivity<HomeActivityRelationBinding, RelationPresenter> implements RelationContract.IView {

    /**
     * Marks that no other user was passed; initView then treats the list as the current user's
     * own.
     */
    private static final long NO_ID = -1;

    /**
     * A missing extra leaves type at 0, which falls to the default branches: fans resources, a
     * call source of 0 unless one is stored, and the "VisitorPage" track name.
     */
    @Autowired(name = "type")
    int type;
    @Autowired(name = "otherId")
    long otherId = NO_ID;

    private int titleResId;
    private int emptyImageResId;
    private int emptyTextResId;

    private RecyclerDataHelper<RelationBean> recyclerHelper;
    private RelationAdapter adapter;

    private IRelationCallback relationListener = new IRelationCallback() {

        @Override
        public void onFollow(long userId, int position) {
            getPresenter().follow(userId, position);
        }

        @Override
        public void onRemoveFollow(long userId, int position) {
            getPresenter().removeFollow(userId, position);
        }

        @Override
        public void onUnfollow(long userId, int position) {
            getPresenter().unfollow(userId, position);
        }

        @Override
        public void onRemoveBlacklist(long userId, int position) {
            getPresenter().removeBlacklist(userId, position);
        }

    };

    @Override
    protected void initBaseComponents() {
        super.initBaseComponents();

        resolveTypeResources();

        adapter = new RelationAdapter(this);
        adapter.setTrackName(getTrackName());
    }

    @Override
    protected int getCallSource() {
        // A stored source of 13, 5, 12, 4, 3, 14, 1 or 7 takes priority. Otherwise the type
        // decides: for example, type 2 gives 9, and type 4 gives 0.
        int source = KVUtil.get("baseTagCallSource", 0);
        if(source == 13 || source == 5 || source == 12 || source == 4 || source == 3 || source == 14 || source == 1 || source == 7) {
            return KVUtil.get("baseTagCallSource", 0);
        }

        switch (type) {
            case 1://关注列表
                source = 8;
                break;
            case 2://粉丝列表
                source = 9;
                break;
            case 11://访客列表
                source = 10;
                break;
            default:
                source = 0;
                break;
        }

        return source;
    }

    @Override
    protected void initView() {
        mBinding.barView.setTitle(getString(titleResId));

        adapter.setType(type);
        // The list counts as self when no otherId was given or it equals the signed-in user's id.
        adapter.setSelf(otherId == NO_ID || otherId == UserUtil.getUserId());
        adapter.setRelationListener(relationListener);

        // The presenter serves as the data requester, and the empty text and image come from
        // resolveTypeResources.
        recyclerHelper = new RecyclerDataHelper.Builder<RelationBean>()
                .setRefreshView(mBinding.loadRefreshView)
                .setLayoutManager(new MyLinearLayoutManager(this))
                .setAdapter(adapter)
                .setRequester(getPresenter())
                .setEmptyText(getString(emptyTextResId))
                .setEmptyImage(emptyImageResId)
                .build();
    }

    private void resolveTypeResources() {
        switch (type) {
            case 11://访客列表
                titleResId = R.string.user_my_visitor;
                emptyImageResId = R.drawable.home_empty_no_visitor;
                emptyTextResId = R.string.data_empty;
                UserUtil.postFansChange();
                break;
            case 4://黑名单
                titleResId = R.string.blacklist;
                emptyImageResId = R.drawable.home_empty_no_fans;
                emptyTextResId = R.string.data_empty;
                break;
            case 1://关注列表
                titleResId = R.string.title_home_follow;
                emptyImageResId = R.drawable.home_empty_no_follow;
                emptyTextResId = R.string.data_empty;
                break;
            case 2://粉丝列表
                titleResId = R.string.fans;
                emptyImageResId = R.drawable.home_empty_no_fans;
                emptyTextResId = R.string.data_empty;
                UserUtil.postVisitorChange();
                break;
            default:
                titleResId = R.string.fans;
                emptyImageResId = R.drawable.home_empty_no_fans;
                emptyTextResId = R.string.data_empty;
                break;
        }
    }

    @Override
    protected void initData() {
        recyclerHelper.refresh();
    }


    @Override
    public String getTrackName() {
        // Every type except 1 and 2, including 4 and 11, is tracked as "VisitorPage".
        switch (type) {
            case 1:
                return "FollowPage";
            case 2:
                return "FansPage";
            default:
                return "VisitorPage";
        }
    }

    @Override
    public long getOtherId() {
        return otherId;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void onUnfollowSuccess(int position) {
        // Relation type 2 makes RelationItemView's mutual check false, so the rebound row shows
        // the follow image again; position must be a valid index into the adapter data.
        adapter.getData().get(position).setRelationType(2);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onFollowSuccess(int position) {
        // Relation type 3 is the value RelationItemView treats as mutual, so the rebound row shows
        // the unfollow image.
        adapter.getData().get(position).setRelationType(3);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onItemDeleted(int position) {
        // Removal goes through recyclerHelper, not straight to the adapter.
        recyclerHelper.removeItem(position);
    }

    @Override
    public void onItemRemoved(int position) {
        recyclerHelper.removeItem(position);
    }
}

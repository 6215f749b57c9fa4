/*
 * Binds each RecordModel in a BaseQuickAdapter list to one row of the given layout, showing only
 * the record's content text.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daopaiban.rl.cn.R;

import tai.mengzhu.circle.entity.RecordModel;

public class HomeDaiBanAdapter extends BaseQuickAdapter<RecordModel, BaseViewHolder> {
    public HomeDaiBanAdapter(int layoutId) {
        super(layoutId);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecordModel item) {
        // Runs for every bound row; the layout passed to the constructor supplies the view with id
        // content.
        helper.setText(R.id.content,item.getContent());
    }
}

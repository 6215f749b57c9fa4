/*
 * Binds each JiHuaModel2 to one row of the given layout, choosing a cover image by the item's type
 * and filling in its content and date text.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daopaiban.rl.cn.R;

import tai.mengzhu.circle.entity.JiHuaModel2;

public class HomeMainAdapter extends BaseQuickAdapter<JiHuaModel2, BaseViewHolder> {
    public HomeMainAdapter(int layoutId) {
        super(layoutId);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, JiHuaModel2 item) {
        // Only type 1 gets the cake image; every other type value, including 0 or a negative
        // number, gets flag.
        helper.setBackgroundResource(R.id.cover1,item.getType()==1? R.mipmap.cake: R.mipmap.flag);
        helper.setText(R.id.content,item.getContent());
        helper.setText(R.id.date,item.getDate());
    }
}

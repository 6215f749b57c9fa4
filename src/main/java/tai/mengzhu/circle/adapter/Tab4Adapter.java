/*
 * Shows one Tab4CategoryData per row as an image, a count and a type label; the type parameter T
 * only passes through to the item's data list, which binding never reads.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daopaiban.rl.cn.R;

import org.litepal.crud.LitePalSupport;

import tai.mengzhu.circle.entity.Tab4CategoryData;

public class Tab4Adapter<T extends LitePalSupport> extends BaseQuickAdapter<Tab4CategoryData<T>, BaseViewHolder> {

    public Tab4Adapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Tab4CategoryData<T> item) {
        helper.setBackgroundResource(R.id.img,item.getRes());
        // count is an int, so it is turned into text first; setText with a raw int would be read
        // as a string resource id.
        helper.setText(R.id.count,String.valueOf(item.getCount()));
        // String.valueOf turns a null type into the text "null" rather than throwing.
        helper.setText(R.id.type,String.valueOf(item.getType()));

    }
}

/*
 * Collects one main thing through a QMUI dialog and writes it straight to the database.
 */
package tai.mengzhu.circle.view;

import android.content.Context;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.daopaiban.rl.cn.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import tai.mengzhu.circle.entity.JiHuaModel2;
import tai.mengzhu.circle.util.DatePickerUtil;
import tai.mengzhu.circle.util.SuccessCallback;

/**
 * Asks for a main thing of a date and its type. Confirming with non-blank text saves it and tells
 * the listener; blank text saves nothing.
 */
public class AddThingsDialog {
    private SuccessCallback listener;

    public void setOnDataChangedListener(SuccessCallback listener) {
        this.listener = listener;
    }

    /**
     * date is captured by the confirm action and used for both the date and month columns.
     */
    public void show(Context context, String date) {
        new QMUIDialog.CustomDialogBuilder(context)
                .setLayout(R.layout.dialog_add_things)
                .setTitle("添加重要事项")
                .addAction("取消", (dialog, which) -> dialog.dismiss())
                .addAction("确定", (dialog, which) -> onConfirmed(dialog, date))
                .show();
    }

    private void onConfirmed(QMUIDialog dialog, String date) {
        // The content is saved as typed; only the blank check trims it.
        String content = ((EditText) dialog.findViewById(R.id.input)).getText().toString();
        if (!content.trim().isEmpty()) {
            int checked = ((RadioGroup) dialog.findViewById(R.id.types)).getCheckedRadioButtonId();
            JiHuaModel2 model = new JiHuaModel2();
            model.setDate(date);
            model.setMonth(DatePickerUtil.extractMonth(date));
            // Birthday maps to 1 and personal to 2. Anything else, including no button checked,
            // maps to 0.
            model.setType(checked == R.id.birthday ? 1 : checked == R.id.personal ? 2 : 0);
            model.setContent(content);
            model.save();
            // The listener must be set before a non-blank confirm, since it is called with no null
            // check.
            listener.success();
        }
        // Both branches dismiss, so blank input only closes the dialog.
        dialog.dismiss();
    }
}

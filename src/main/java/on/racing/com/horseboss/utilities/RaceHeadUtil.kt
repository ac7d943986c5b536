/*
 * Keeps shared race-header lists in the companion and turns yyyyMMdd dates into group titles. It
 * also shows a dialog for choosing a group from a list. Taps go to the caller through callbacks,
 * and the dialog closes itself after a choice.
 */
package on.racing.com.horseboss.utilities

import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import on.racing.com.horseboss.R
import on.racing.com.horseboss.core.App
import on.racing.com.horseboss.gson.OverseaHead
import on.racing.com.horseboss.gson.ResultHead
import on.racing.com.horseboss.ui.adapter.OverseaGroupAdapter

class RaceHeadUtil{

    companion object{
        /**
         * Companion fields are shared by the whole process; each caller reads and replaces the
         * same lists.
         */
        var listOverseaHead : ArrayList<OverseaHead> = arrayListOf()
        var listResultHead : ArrayList<ResultHead> = arrayListOf()
        var groupList : ArrayList<String> = arrayListOf()

        fun getFormattedGroupTitle(date : String, group : String) : String? {
            // Empty date or group gives null. For example, "20151010" and "A" give "2015/10/10 -
            // A".
            return if((date.count() > 0) && (group.count() > 0)) {
                val formattedDate = changeDateTimeFormat("yyyyMMdd", "yyyy/MM/dd", date)
                if (formattedDate != null) {
                    "$formattedDate - $group"
                } else {
                    null
                }
            }else{
                null
            }
        }

        fun changeDateTimeFormat(originFormatString: String, convertFormatString: String, dateStr: String): String?{
            // Any exception, including an invalid pattern, yields null instead of throwing.
            return try{
                val originFormat = SimpleDateFormat(originFormatString, Locale.CHINESE)
                val convertFormat = SimpleDateFormat(convertFormatString, Locale.CHINESE)
                val date = originFormat.parse(dateStr)
                if (date != null) {
                    convertFormat.format(date)
                } else {
                    null
                }
            }catch (e: Exception){
                null
            }
        }

        /**
         * An empty list does nothing, and no callback runs.
         */
        fun showGroupSelectDialog(context : Context, groupList : ArrayList<String>, onItemClick: (Int) -> Unit, onDialogShow : () -> Unit, onDialogDismiss: () -> Unit){
            if(groupList.isNotEmpty()) {
                val dialogView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.dialog_oversea_group_list, null)
                val adapter = OverseaGroupAdapter(context, groupList)
                with(dialogView.findViewById<RecyclerView>(R.id.rList)){
                    layoutManager = LinearLayoutManager(context)
                    this.adapter =  adapter
                }

                val builder = AlertDialog.Builder(context)
                builder.setView(dialogView)
                builder.setOnDismissListener {
                    onDialogDismiss()
                }
                val dialog = builder.create()

                // Reports the tapped position, then dismisses, which also fires onDialogDismiss
                // through the dismiss listener.
                adapter.setOnClickAction{
                    onItemClick(it)
                    dialog.dismiss()
                }

                adapter.notifyDataSetChanged()

                // When the context is destroyed, the dialog is not shown and onDialogShow is never
                // called.
                if(!App.instance.checkContextIsDestroyed(context)) {
                    dialog.show()
                    onDialogShow()
                }
            }
        }
    }
}

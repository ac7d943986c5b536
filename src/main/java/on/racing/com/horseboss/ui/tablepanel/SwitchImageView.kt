/*
 * Shows one of two drawables taken from XML attributes, switching to the selected one through on()
 * and back through off(), and passes the integer id given to init to the click callback.
 */
package on.racing.com.horseboss.ui.tablepanel

import android.content.Context
import android.util.AttributeSet
import on.racing.com.horseboss.R
import on.racing.com.horseboss.customComponent.CusTranslateImageView

class SwitchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CusTranslateImageView(context, attrs) {

    var resImg = 0
    var resImgSelected = 0

    var ID = 0


    init {
        if(attrs != null) {
            val attr = context.obtainStyledAttributes(attrs, R.styleable.switch_image_view_attributes, 0, 0)
            resImg = attr.getResourceId(R.styleable.switch_image_view_attributes_switch_image_resource, 0)
            // Falls back to resImg, so a view declared without a selected image keeps the same
            // picture when turned on.
            resImgSelected = attr.getResourceId(R.styleable.switch_image_view_attributes_switch_image_selected_resource, resImg)
            attr.recycle()
        }

        setImageResource(resImg)
    }


    // public function
    fun init(id: Int, onClick: (id: Int) -> Unit) {
        ID = id
        setOnClickListener { onClick(ID) }
    }

    fun on() {
        // The guard stops repeated on() or off() calls from reloading the same drawable.
        if(!isSelected) {
            isSelected = true
            setImageResource(resImgSelected)
        }
    }

    fun off() {
        if(isSelected) {
            isSelected = false
            setImageResource(resImg)
        }
    }
}

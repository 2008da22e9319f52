/*
 * Connects layout resource ids to their generated binding classes for six activity layouts.
 * getLayoutId turns a root view tag such as "layout/activity_main_0" into one of the layout ids
 * that getDataBinder switches on. getDataBinder then calls the matching class's static bind with
 * the view and binding component. Unknown input yields 0 or null, never an exception.
 */
package android.databinding;

import android.view.View;

import com.teldanix.demoblend.R;
import com.teldanix.demoblend.databinding.ActivityAddTextBinding;
import com.teldanix.demoblend.databinding.ActivityCutImageBinding;
import com.teldanix.demoblend.databinding.ActivityMainBinding;
import com.teldanix.demoblend.databinding.ActivityMenuBinding;
import com.teldanix.demoblend.databinding.ActivityStickerOnlineBinding;
import com.teldanix.demoblend.databinding.ActivityTabBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;
  public DataBinderMapper() {
  }
  /**
   * Each case pairs a layout id with its generated binding class. Any other id, including 0 from
   * an unknown tag, returns null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
      case  R.layout.activity_add_text:
        return ActivityAddTextBinding.bind(view, bindingComponent);
      case  R.layout.activity_cut_image:
        return ActivityCutImageBinding.bind(view, bindingComponent);
      case  R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case  R.layout.activity_menu:
        return ActivityMenuBinding.bind(view, bindingComponent);
      case  R.layout.activity_sticker_online:
        return ActivityStickerOnlineBinding.bind(view, bindingComponent);
      case  R.layout.activity_tab:
        return ActivityTabBinding.bind(view, bindingComponent);
    }
    return null;
  }
  /**
   * Returns null for any id and any views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The hashCode switch narrows the tag to one candidate, and equals confirms it, since
    // different strings can share a hash. A tag whose hash matches but whose text differs breaks
    // out to the final return of 0.
    final int code = tag.hashCode();
    switch(code) {
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return  R.layout.activity_main;
        }
        break;
      }
      case 1581843089: {
        if(tag.equals("layout/activity_sticker_online_0")) {
          return  R.layout.activity_sticker_online;
        }
        break;
      }
      case 1853905380: {
        if(tag.equals("layout/activity_cut_image_0")) {
          return  R.layout.activity_cut_image;
        }
        break;
      }
      case 427602843: {
        if(tag.equals("layout/activity_menu_0")) {
          return  R.layout.activity_menu;
        }
        break;
      }
      case -1642441125: {
        if(tag.equals("layout/activity_tab_0")) {
          return  R.layout.activity_tab;
        }
        break;
      }
      case 1663158215: {
        if(tag.equals("layout/activity_add_text_0")) {
          return  R.layout.activity_add_text;
        }
        break;
      }
    }
    return 0;
  }
  String convertBrIdToString(int localId) {
    // Ids are array indexes: 1 gives "button", matching BR.button, while -1 or 2 fail the bounds
    // check and give null.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    return null;
  }
    /**
     * Each name sits at the index equal to its BR constant.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all",
            "button"};
    }
}

/*
 * Shows a share sheet and carries out the way the user picks. showShareDialog checks the share
 * type, puts the links and texts into a ShareInfoBean together with the list from buildShareWays,
 * and binds a click callback. A click passes its position to handleShareWay, which looks the way
 * up in that same list. Depending on the way, it sends text to a messaging app, opens an image
 * dialog or copies text to the clipboard.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.ShareInfoBean;
import com.heytap.ocsp.client.common.view.dialog.ImageGenerationDialog;
import com.heytap.ocsp.client.common.view.dialog.ShareDialog;
import com.heytap.ocsp.client.fenum.UserType;
import util.ClipboardUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareHelper {

  public static void showShareDialog(@NonNull Context context, @NonNull ShareDialog dialog, int shareType, @NonNull String qrLink, @NonNull String imageLink, @NonNull String shareTitle, @NonNull String shareDesc, @NonNull String shareOther) {

    // Only share types 1 to 9 are accepted; any other value shows an error toast and no dialog.
    if (shareType != 1 && shareType != 2 && shareType != 3 && shareType != 4 && shareType != 5 && shareType != 6 && shareType != 7 && shareType != 8 && shareType != 9) {
      ToastUtil.showShortToast(context.getString(R.string.share_tip_type_error));
      return;
    }

    ShareInfoBean info = new ShareInfoBean();
    info.setShareType(shareType);
    info.setQrLink(qrLink);
    info.setImageLink(imageLink);
    info.setShareTitle(shareTitle);
    info.setShareDesc(shareDesc);
    info.setShareOther(shareOther);
    info.setShare(buildShareWays(context));
    dialog.bindShareInfo(info, (shareInfo, position) -> onShareWayClick(context, shareInfo, position));
    dialog.showSafely();
  }

  /**
   * External users get no way 1 entry. Click positions index this list, so handlers match
   * on the way value, not the position.
   */
  private static List<ShareInfoBean.ShareBean> buildShareWays(Context context) {
    List<ShareInfoBean.ShareBean> shareBeanList = new ArrayList<ShareInfoBean.ShareBean>();

    // getAuthToken must return non-null here; a user is external when its user type equals the
    // external enum value.
    boolean isOuter = OCSPApplication.getInstance().getAuthToken().getUserType() == UserType.USER_TYPE_EXTERNAL.getValue();
    if (!isOuter) {
      ShareInfoBean.ShareBean send2TeamTalk = new ShareInfoBean.ShareBean();
      send2TeamTalk.setWay(1);
      send2TeamTalk.setTypeIcon(R.mipmap.ic_share_people_unit);
      send2TeamTalk.setTypeName("TeamTalk");
      shareBeanList.add(send2TeamTalk);
    }

    ShareInfoBean.ShareBean share2Other = new ShareInfoBean.ShareBean();
    share2Other.setWay(2);
    share2Other.setTypeIcon(R.mipmap.ic_share_others);
    share2Other.setTypeName(context.getString(R.string.share_way_others));
    shareBeanList.add(share2Other);

    ShareInfoBean.ShareBean copyLink = new ShareInfoBean.ShareBean();
    copyLink.setWay(3);
    copyLink.setTypeIcon(R.mipmap.ic_copy_link);
    copyLink.setTypeName(context.getString(R.string.share_link_copy));
    shareBeanList.add(copyLink);

    return shareBeanList;
  }

  private static void onShareWayClick(Context context, ShareInfoBean item, int position) {
    handleShareWay(context, item, position);
  }

  private static void handleShareWay(Context context, @NonNull ShareInfoBean bean, int position) {
    // position must be a valid index into bean.getShare(), otherwise get throws
    // IndexOutOfBoundsException.
    ShareInfoBean.ShareBean shareItem = bean.getShare().get(position);
    if (shareItem.getWay() == 1 || shareItem.getWay() == 3) {
      // The text is a prefix chosen by share type followed directly by the QR link. Types 1 and 3
      // use fixed strings, 2 and 4 the title, and 5 and 6 the description; types 7 to 9 send the
      // link alone.
      StringBuilder info = new StringBuilder();
      if (bean.getShareType() == 1) {
        info.append(context.getString(R.string.share_tip_my_task));
      } else if (bean.getShareType() == 2) {
        info.append(bean.getShareTitle());
      } else if (bean.getShareType() == 3) {
        info.append(context.getString(R.string.share_tip_new_bug_task));
      } else if (bean.getShareType() == 4) {
        info.append(bean.getShareTitle());
      } else if (bean.getShareType() == 5) {
        info.append(bean.getShareDesc());
      } else if (bean.getShareType() == 6) {
        info.append(bean.getShareDesc());
      }

      info.append(bean.getQrLink());
      if (shareItem.getWay() == 1) {
        try {
          // The intent is limited to one package, so if that app is missing startActivity throws
          // and a toast is shown instead.
          Intent intent = new Intent();
          intent.setAction(Intent.ACTION_SEND);
          intent.setPackage("com.teamtalk.im");
          intent.putExtra(Intent.EXTRA_TEXT, info.toString());
          intent.setType("text/plain");
          context.startActivity(intent);
        } catch (Exception e) {
          ToastUtil.showShortToast(context.getString(R.string.share_tip_no_teamtalk));
        }
      } else if (shareItem.getWay() == 3) {
        ClipboardUtils.copyText(context, info.toString());
      }
    } else if (shareItem.getWay() == 2) {
      // The share type is copied into a local so that the anonymous dialog subclass can return it
      // from resolveStyle.
      int type = bean.getShareType();
      new ImageGenerationDialog(context, bean) {
        @Override
        protected int resolveStyle() {
          return type;
        }
      }.showSafely();
    } else if (shareItem.getWay() == 4) {
      bean.getShareType();
      // Ways 4 and 5 only show the message that the operation cannot be done offline.
      ToastUtil.showShortToastRes(R.string.feedback_offline_unable_operate);
    } else if (shareItem.getWay() == 5) {
      bean.getShareType();
      ToastUtil.showShortToastRes(R.string.feedback_offline_unable_operate);
    }
  }
}

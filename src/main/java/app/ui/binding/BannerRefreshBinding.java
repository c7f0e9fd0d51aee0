/*
 * Binds banner_refresh, whose root is a SmartRefreshLayout holding a Banner, the included header
 * and a RecyclerView. bind() checks banner, header and recyclerView in that order. It hands the
 * header view to BannerHeaderBinding.bind(), so the result also carries the header's two
 * TextViews.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * View binding of res/layout/banner_refresh.xml, written like the class Android's view binding
 * generates. header is the included res/layout/banner_header.xml.
 */
public final class BannerRefreshBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final BannerHeaderBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private BannerRefreshBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner banner,
      @NonNull BannerHeaderBinding header, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout's root. attachToParent with a null parent
    // throws when adding the root.
    View root = inflater.inflate(R.layout.banner_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.header;
      // The include's id is looked up as a plain View; its type comes from
      // BannerHeaderBinding.bind().
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // A missing firstText or secondText inside the header throws from
      // BannerHeaderBinding.bind(). That exception names the child's id rather than header.
      BannerHeaderBinding binding_header = BannerHeaderBinding.bind(header);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // refreshLayout is the root itself, not a child, so getRoot() and refreshLayout return the
      // same object. A root of another type throws ClassCastException here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new BannerRefreshBinding((SmartRefreshLayout) rootView, banner, binding_header,
          recyclerView, refreshLayout);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

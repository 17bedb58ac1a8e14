/*
 * Registers the four page fragments of group fragment in ARouter's route table, keyed by path, so
 * a lookup such as /fragment/walkFragment yields WalkFragment as a FRAGMENT route. ARouter calls
 * loadInto when this group is first needed.
 */
package com.alibaba.android.arouter.routes;

import app.health.ui.fragment.LookFragment;
import app.health.ui.fragment.SettingFragment;
import app.health.ui.fragment.SleepFragment;
import app.health.ui.fragment.WalkFragment;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of group "fragment", in the form ARouter generates from the @Route annotations. */
public class ARouter$$Group$$fragment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/fragment/lookFragment", RouteMeta.build(RouteType.FRAGMENT, LookFragment.class, "/fragment/lookFragment", "fragment", null, -1, -2147483648));
    // Callers must request exactly /fragment/settingFragmnt, since paths are matched as whole
    // strings.
    atlas.put("/fragment/settingFragmnt", RouteMeta.build(RouteType.FRAGMENT, SettingFragment.class, "/fragment/settingFragmnt", "fragment", null, -1, -2147483648));
    atlas.put("/fragment/sleepPageFragment", RouteMeta.build(RouteType.FRAGMENT, SleepFragment.class, "/fragment/sleepPageFragment", "fragment", null, -1, -2147483648));
    atlas.put("/fragment/walkFragment", RouteMeta.build(RouteType.FRAGMENT, WalkFragment.class, "/fragment/walkFragment", "fragment", null, -1, -2147483648));
  }
}

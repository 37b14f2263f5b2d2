// Stand-in for ConvenientBanner's page holder factory (not served by Maven Central).
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}

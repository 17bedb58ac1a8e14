// Stand-in for AnyThink's rounded image view (com.anythink.basead.ui.component.RoundImageView):
// a plain ImageView; corners are rounded through ViewShapeUtil where the code asks for it.
package com.anythink.basead.ui.component;

import android.content.Context;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    public RoundImageView(Context context) {
        super(context);
    }
}

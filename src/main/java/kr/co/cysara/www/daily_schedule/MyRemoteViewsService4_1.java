/*
 * Returns a MyRemoteViewesFactory4_1 for each request, built with the application context and the
 * intent that carries the widget id.
 */
package kr.co.cysara.www.daily_schedule;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class MyRemoteViewsService4_1 extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new MyRemoteViewesFactory4_1(this.getApplicationContext(), intent);
    }
}

package deviceid;

import java.util.HashMap;
import java.util.Map;

public final class StatsRequest extends android.support.v4.media.a_2 {
	public final String url;
	public final Map params;
	public StatsRequest(String url, HashMap params) {
		super(7);

		this.url = url;
		this.params = params;
	}
	@Override
	public final int h() {
		return 10000;
	}

	@Override
	public final String i() {
		return url;
	}

	@Override
	public final Map<String, String> f() {
		return params;
	}

}

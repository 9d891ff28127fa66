/*
 * Income summary for one day, built from a JSON object by parse.
 */
package com.lenovo.anyshare;

import org.json.JSONObject;

public class DailyIncome
{
	public String date;

    // 礼物收益
    public long giftIncome;
    // 其他收益
    public long otherIncome;
    // 总收益
    public long totalIncome;

	public long startTime;
	public long endTime;

	public static DailyIncome parse(JSONObject json)
	{
		// A null object yields null; missing keys give an empty date and zero amounts through the
		// opt getters.
		if (json == null)
			return null;

		DailyIncome ins = new DailyIncome();
		ins.date = json.optString("date");
        ins.giftIncome  = json.optLong("giftIncome");
        ins.otherIncome = json.optLong("otherIncome");
        // The total is always the sum of the two parsed amounts, for example 300 plus 200 gives
        // 500.
        ins.totalIncome = ins.giftIncome + ins.otherIncome;
		ins.startTime   = json.optLong("fromTsp");
		ins.endTime     = json.optLong("toTsp");
		return ins;
	}
}

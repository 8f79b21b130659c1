/*
 * Builds fixed selection lists of ItemData, each entry pairing a label with a string code and a
 * mipmap icon, except getCircleName, which returns plain strings. Every method creates a new
 * ArrayList on each call, so a caller can change its copy without affecting later calls. Every
 * list except getElectricity starts with a placeholder at index 0, so real entries begin at index
 * 1. The first three methods are static; every later one needs an Operator instance.
 */
package com.lanbefen.epoketrechargeappnew.recharge;

import com.lanbefen.epoketrechargeappnew.R;

import java.util.ArrayList;

public class Operator {

    /**
     * Codes here are numeric strings. Tracing by index: 0 is the placeholder, 1 has code "12", 2
     * has "1" and 3 has "11". Two entries can share an icon while keeping distinct codes, as the
     * pair at indices 3 and 4 do.
     */
    public static ArrayList<ItemData> getMobileOpertor()
    {
        ArrayList<ItemData> list = new ArrayList<ItemData>();
        // The "-1" code marks the placeholder, so comparing the selected code against "-1" shows
        // whether a real operator was picked.
        list.add(new ItemData("Select Operator", "-1", R.mipmap.operater));
        list.add(new ItemData("AIRCEL","12",R.mipmap.aircel));
        list.add(new ItemData("AIRTEL","1",R.mipmap.airtel));
        list.add(new ItemData("BSNL TOPUP","11",R.mipmap.bsnl));
        list.add(new ItemData("BSNL NORMAL","35",R.mipmap.bsnl));
        list.add(new ItemData("IDEA","14",R.mipmap.idea));
        list.add(new ItemData("DOCOMO NORMAL","13",R.mipmap.docomo));
        list.add(new ItemData("DOCOMO SPECIAL","36",R.mipmap.docomo));
        list.add(new ItemData("TELENOR NORMAL","9",R.mipmap.uninor));
        list.add(new ItemData("TELENOR SPECIAL","45",R.mipmap.uninor));
        list.add(new ItemData("VODAFONE","2",R.mipmap.vodafone));
        list.add(new ItemData("JIO","61",R.mipmap.jioff));
        list.add(new ItemData("MTNL SPECIAL TARRIF","95",R.mipmap.mtnl));
        list.add(new ItemData("MTNL TALKTIME","94",R.mipmap.mtnl));
        list.add(new ItemData("MTS","56",R.mipmap.mts));

        return  list;
    }
    /**
     * Codes in this list are words rather than numbers, and they mostly repeat the label. A caller
     * that matches on the code must use these exact strings, not the numeric codes from
     * getMobileOpertor.
     */
    public static ArrayList<ItemData> getUSSID()
    {
        ArrayList<ItemData> list = new ArrayList<ItemData>();
        list.add(new ItemData("Select Operator", "-1", R.mipmap.operater));
        list.add(new ItemData("AIRCEL","AIRCEL",R.mipmap.aircel));
        list.add(new ItemData("AIRTEL","AIRTEL",R.mipmap.airtel));
        list.add(new ItemData("BSNL","BSNL",R.mipmap.bsnl));
        list.add(new ItemData("IDEA","IDEA",R.mipmap.idea));
        list.add(new ItemData("RELIANCE","RELAINCE",R.mipmap.reliance));
        list.add(new ItemData("DOCOMO","DOCOMO",R.mipmap.docomo));
        list.add(new ItemData("TELENOR","TELENOR",R.mipmap.uninor));
        list.add(new ItemData("VODAFONE","VODAFONE",R.mipmap.vodafone));
        list.add(new ItemData("JIO","JIO",R.mipmap.jioff));
        return  list;
    }
    /**
     * Short letter codes cover much the same operators as getMobileOpertor, which uses numbers, so
     * the same operator has a different code depending on which list a screen loads. The two lists
     * also differ in entries and order, so an index taken from one does not fit the other.
     */
    public static ArrayList<ItemData> getMobileSMSOpertor()
    {
        ArrayList<ItemData> list = new ArrayList<ItemData>();
        list.add(new ItemData("Select Operator", "-1",R.mipmap.operater));
        list.add(new ItemData("AIRCEL","AR",R.mipmap.aircel));
        list.add(new ItemData("AIRTEL","AT",R.mipmap.airtel));
        list.add(new ItemData("BSNL TOPUP","BR",R.mipmap.bsnl));
        list.add(new ItemData("BSNL RECHARGE","BRS",R.mipmap.bsnl));
        list.add(new ItemData("IDEA","ID",R.mipmap.idea));
        list.add(new ItemData("RELIANCE","RG",R.mipmap.reliance));
        list.add(new ItemData("DOCOMO NORMAL","DC",R.mipmap.docomo));
        list.add(new ItemData("DOCOMO SPECIAL","DCS",R.mipmap.docomo));
        list.add(new ItemData("TELENOR NORMAL","UN",R.mipmap.uninor));
        list.add(new ItemData("TELENOR SPECIAL","UNS",R.mipmap.uninor));
        list.add(new ItemData("VODAFONE","VD",R.mipmap.vodafone));
        list.add(new ItemData("JIO","JO",R.mipmap.jioff));
        list.add(new ItemData("MTNL Mumbai", "MM",R.mipmap.mtnl));


        return  list;
    }
    /**
     * Instance method, unlike the three above, so a caller must construct an Operator first; the
     * same holds for every method below.
     */
    public ArrayList<ItemData> getDthOperator()
    {
        ArrayList<ItemData> list = new ArrayList<ItemData>();
        list.add(new ItemData("Select Operator", "-1", R.mipmap.operater));
        list.add(new ItemData("AIRTEL DTH","24",R.mipmap.airtel));
        list.add(new ItemData("DISH TV","3",R.mipmap.dishtv));
        list.add(new ItemData("JIO TV", "64", R.mipmap.jioff));
        list.add(new ItemData("RELIANCE BIG TV","26",R.mipmap.reliance));
        list.add(new ItemData("SUN TV","4",R.mipmap.sundirect));
        list.add(new ItemData("TATA SKY","27",R.mipmap.tatasky));
        list.add(new ItemData("VIDEOCON D2H","28",R.mipmap.videocondth));
        return  list;
    }
    /**
     * Labels name the region after a hyphen where there is one. Some entries reuse one icon under
     * different codes, for example "77" and "79", or "74" and "73", so only the code or position
     * tells them apart.
     */
    public ArrayList<ItemData> getElectricityOperator()
    {
        ArrayList<ItemData> list = new ArrayList<ItemData>();
        list.add(new ItemData("Select Operator", "-1",R.mipmap.operater));
        list.add(new ItemData("MSEDC-MAHARASHTRA","50",R.mipmap.mahavitaran));
        list.add(new ItemData("Ajmer Vidyut Vitran Nigam-RAJASTHAN","70",R.mipmap.ajmervidyut));
        list.add(new ItemData("APDCL-ASSAM","71",R.mipmap.asaam));
        list.add(new ItemData("BESCOM-BENGALURU","87",R.mipmap.beng));
        list.add(new ItemData("BEST Undertaking-MUMBAI","72",R.mipmap.best));
        list.add(new ItemData("BSES Yamuna-DELHI","74",R.mipmap.bses));
        list.add(new ItemData("BSES Rajdhani-DELHI","73",R.mipmap.bses));
        list.add(new ItemData("CESC-WEST BENGAL","75",R.mipmap.westbengal));
        list.add(new ItemData("CSPDCL-CHHATTISGARH","76",R.mipmap.cspdl));
        list.add(new ItemData("India Power", "88",R.mipmap.indiapower));
        list.add(new ItemData("Jaipur Vidyut Vitran Nigam-RAJASTHAN","77",R.mipmap.jvvnl));
        list.add(new ItemData("Jamshedpur Utilities & Services (JUSCO)","78",R.mipmap.jusco));
        list.add(new ItemData("Jodhpur Vidyut Vitran Nigam-RAJASTHAN","79",R.mipmap.jvvnl));
        list.add(new ItemData("Madhya Kshetra Vitaran","80",R.mipmap.madhyakshetra));
        list.add(new ItemData("Noida Power-NOIDA","81",R.mipmap.npcl));
        list.add(new ItemData("Paschim Kshetra Vitaran-MADHYA PRADESH","82",R.mipmap.paschim));
        list.add(new ItemData("Reliance Energy","83",R.mipmap.relianceenergy));
        list.add(new ItemData("Torrent Power","85",R.mipmap.torrentpower));
        list.add(new ItemData("Tata Power-DELHI","84",R.mipmap.tatapower));
        list.add(new ItemData("TSECL-TRIPURA","86",R.mipmap.tsecl));




        return  list;
    }
    /**
     * Placeholder plus four entries, so valid positions run from 1 to 4.
     */
    public ArrayList<ItemData> getLandLineOperator()
    {
        ArrayList<ItemData> list = new ArrayList<ItemData>();
        list.add(new ItemData("Select Operator", "-1", R.mipmap.operater));
        list.add(new ItemData("AIRTEL LANDLINE", "90", R.mipmap.airtel));
        list.add(new ItemData("BSNL LANDLINE BILL", "53", R.mipmap.bsnl));
        list.add(new ItemData("DOCOMO LANDLINE", "93", R.mipmap.docomo));
        list.add(new ItemData("TIKONA", "67", R.mipmap.tikona));



        return list;
    }
    /**
     * Placeholder plus four entries with numeric codes "63" to "66" in list order.
     */
    public ArrayList<ItemData> getGasBillOperator()
    {
        ArrayList<ItemData> list = new ArrayList<ItemData>();
        list.add(new ItemData("Select Operator", "-1",R.mipmap.operater));
        list.add(new ItemData("Adani Gas", "63", R.mipmap.andhanigas));
        list.add(new ItemData("Gujarat Gas", "64", R.mipmap.gujrat));
        list.add(new ItemData("Indraprastha Gas", "65", R.mipmap.indraprashta));
        list.add(new ItemData("Mahanagar Gas", "66", R.mipmap.mahanagar));


        return  list;
    }
    /**
     * The last two entries share one icon but carry codes "69" and "89", so the icon alone does
     * not identify the choice.
     */
    public ArrayList<ItemData> getInsuranceOperator()
    {
        ArrayList<ItemData> list = new ArrayList<ItemData>();
        list.add(new ItemData("Select Operator", "-1",R.mipmap.operater));
        list.add(new ItemData("ICICI Prudential", "68", R.mipmap.icicpolicy));
        list.add(new ItemData("Tata AIG", "69", R.mipmap.ttataig));
        list.add(new ItemData("Tata AIA Life Insurance", "89", R.mipmap.ttataig));
        return  list;


    }
    /**
     * Uses numeric codes, while getPostpaidSMSOpertor holds letter codes and a different set of
     * entries.
     */
    public ArrayList<ItemData> getPostpaidOpertor(){
        ArrayList<ItemData> list = new ArrayList<>();
        list.add(new ItemData("Select Operator", "-1",R.mipmap.operater));
        list.add(new ItemData("IDEA POSTPAID","39",R.mipmap.idea));
        list.add(new ItemData("AIRTEL POSTPAID","7",R.mipmap.airtel));
        list.add(new ItemData("VODAFONE POSTPAID","8",R.mipmap.vodafone));
        list.add(new ItemData("AIRCEL POSTPAID","41",R.mipmap.aircel));
        list.add(new ItemData("BSNL Mobile Bill","48",R.mipmap.bsnl));
        list.add(new ItemData("MTNL MUMBAI","60",R.mipmap.mtnl));
        list.add(new ItemData("DOCOMO POSTPAID","40",R.mipmap.docomo));

        return list;
    }

    /**
     * The order differs from getMobileOpertor, so a position chosen in one list must not be used
     * to index the other.
     */
    public ArrayList<ItemData> getDatacardPrepaidOpertor(){
        ArrayList<ItemData> list = new ArrayList<>();
        list.add(new ItemData("Select Operator", "-1", R.mipmap.operater));
        list.add(new ItemData("AIRCEL","4",R.mipmap.aircel));
        list.add(new ItemData("TATA PHOTON+","57",R.mipmap.photon));
        list.add(new ItemData("VODAFONE","54",R.mipmap.vodafone));
        list.add(new ItemData("IDEA","55",R.mipmap.idea));
        list.add(new ItemData("JIO WIFI", "14",R.mipmap.jioff));
        list.add(new ItemData("AIRTEL","56",R.mipmap.airtel));
        list.add(new ItemData("BSNL","56",R.mipmap.bsnl));
        list.add(new ItemData("MTS MBLAZE","56",R.mipmap.mts));
        list.add(new ItemData("MTS MBROWSE","56",R.mipmap.mts));
        list.add(new ItemData("RELIANCE NETCONNECT+","56",R.mipmap.reliance));
        list.add(new ItemData("TATA PHOTON WHIZE","56",R.mipmap.photon));
        list.add(new ItemData("MTNL","56",R.mipmap.mtnl));
        return list;
    }

    /**
     * Same labels and order as getDthOperator, so index i names the same provider in both lists
     * while the codes differ. For example, index 2 holds code "3" there and "DT" here.
     */
    public ArrayList<ItemData> getDthSMSOperator()
    {
        ArrayList<ItemData> list = new ArrayList<ItemData>();
        list.add(new ItemData("Select Operator", "-1",R.mipmap.operater));
        list.add(new ItemData("AIRTEL DTH","ATD",R.mipmap.airtel));
        list.add(new ItemData("DISH TV","DT",R.mipmap.dishtv));
        list.add(new ItemData("JIO TV", "64", R.mipmap.jioff));
        list.add(new ItemData("RELIANCE BIG TV","BT",R.mipmap.reliance));
        list.add(new ItemData("SUN TV","SD",R.mipmap.sundirect));
        list.add(new ItemData("TATA SKY","TS",R.mipmap.tatasky));
        list.add(new ItemData("VIDEOCON D2H","VT",R.mipmap.videocondth));
        return  list;
    }

    /**
     * The only list without a placeholder: index 0 is its single real entry, so no "-1" code ever
     * appears in it.
     */
    public ArrayList<ItemData> getElectricity()
    {
        ArrayList<ItemData> list = new ArrayList<ItemData>();
        list.add(new ItemData("MSEB","MSEB",R.mipmap.operater));
        return  list;
    }
    /**
     * Holds eleven entries against eight in getPostpaidOpertor, so positions in the two lists do
     * not line up.
     */
    public ArrayList<ItemData> getPostpaidSMSOpertor()
    {
        ArrayList<ItemData> list = new ArrayList<ItemData>();
        list.add(new ItemData("Select Operator","-1",R.mipmap.operater));
        list.add(new ItemData("IDEA POSTPAID","IDP",R.mipmap.idea));
        list.add(new ItemData("AIRTEL POSTPAID","ATP",R.mipmap.airtel));
        list.add(new ItemData("VODAFONE POSTPAID","VDP",R.mipmap.vodafone));
        list.add(new ItemData("JIO POSTPAID", "65",R.mipmap.jioff));
        list.add(new ItemData("AIRCEL POSTPAID","ARP",R.mipmap.aircel));
        list.add(new ItemData("BSNL LANDLINE","BLP",R.mipmap.bsnl));
        list.add(new ItemData("BSNL MOBILE BILL","BRP",R.mipmap.bsnl));
        list.add(new ItemData("MTNL MUMBAI POSTPAID","MMP",R.mipmap.mtnl));
        list.add(new ItemData("RELIANCE POSTPAID","RGP",R.mipmap.reliance));
        list.add(new ItemData("DOCOMO POSTPAID","DCP",R.mipmap.docomo));
        return  list;
    }

    /**
     * Returns bare strings rather than ItemData, so SpinnerAdapter cannot take this list. Index 0
     * is the "Select Circle" placeholder, and the 22 circle names sit at indices 1 to 22.
     */
    public ArrayList<String> getCircleName()
    {
        ArrayList<String> list = new ArrayList<String>();
        list.add("Select Circle");
        list.add("Andhra Pradesh");
        list.add("Assam");
        list.add("Bihar Jharkhand");
        list.add("Delhi NCR");
        list.add("Gujarat");
        list.add("Haryana");
        list.add("Himachal Pradesh");
        list.add("Jammu Kashmir");
        list.add("Karnataka");
        list.add("Kerala");
        list.add("Kolkata");
        list.add("Madhya Pradesh");
        list.add("Chhattisgarh");
        list.add("Maharashtra");
        list.add("Mumbai");
        list.add("North East");
        list.add("Odisha");
        list.add("Punjab");
        list.add("Tamil Nadu");
        list.add("Rajasthan");
        list.add("UP East");
        list.add("UP West");
        list.add("West Bengal");
        return  list;
    }
    /**
     * Codes here are full operator names rather than numbers or letter codes, so these entries
     * don't carry over to the postpaid lists above even where labels match.
     */
    public ArrayList<ItemData> getPostpaidComplaintOp()
    {
        ArrayList<ItemData> list = new ArrayList<ItemData>();
        list.add(new ItemData("Select Operator","-1",R.mipmap.operater));
        list.add(new ItemData("Aircel POSTPAID","Aircel Postpaid",R.mipmap.aircel));
        list.add(new ItemData("Airtel POSTPAID","Airtel Postpaid",R.mipmap.airtel));
        list.add(new ItemData("BSNL LandLine Bill","BSNL LandLine Bill",R.mipmap.bsnl));
        list.add(new ItemData("BSNL Mobile Bill","BSNL Mobile Bill",R.mipmap.bsnl));
        list.add(new ItemData("DOCOMO POSTPAID","DOCOMO Postpaid",R.mipmap.docomo));
        list.add(new ItemData("IDEA POSTPAID","IDEA Postpaid",R.mipmap.idea));
        list.add(new ItemData("VODAFONE POSTPAID","RELIANCE Postpaid",R.mipmap.vodafone));
        list.add(new ItemData("JIO POSTPAID","RELIANCE Postpaid",R.mipmap.jioff));
        list.add(new ItemData("MTNL POSTPAID","MTNL Postpaid",R.mipmap.mtnl));
        list.add(new ItemData("RELIANCE POSTPAID","RELIANCE Postpaid",R.mipmap.reliance));
        return list;
    }

    /**
     * Placeholder plus one entry, unlike getElectricity, which has the same entry without a
     * placeholder.
     */
    public ArrayList<ItemData> getComplaintMSEB()
    {
        ArrayList<ItemData> list = new ArrayList<ItemData>();
        list.add(new ItemData("Select Operator","-1",R.mipmap.operater));
        list.add(new ItemData("MSEB","MSEB",R.mipmap.operater));
        return list;
    }


}

/*
 * Holds one search response as plain data: ten top-level values, a list of AbslistBean entries,
 * and inside each entry a set of values plus an optional PayInfoBean. The class has only getters
 * and setters. Each getter returns its field as stored and each setter replaces it, so nothing is
 * validated, trimmed or converted. Every scalar is a String, so a field that was never set reads
 * null, and any caller that wants a number or a flag must parse it and handle null or malformed
 * text itself.
 */
package com.brabevel.magicapplication.Bean;

import java.util.List;

public class SearchBean {

    /**
     * None of these top-level values is parsed or checked. For example,
     * Integer.parseInt(getTOTAL()) throws NumberFormatException when the value is null or not made
     * of digits, so guard before converting.
     */
    private String ARTISTPIC;
    private String HIT;
    private String HITMODE;
    private String HIT_BUT_OFFLINE;
    private String MSHOW;
    private String NEW;
    private String PN;
    private String RN;
    private String SHOW;
    private String TOTAL;
    /**
     * Null until setAbslist is called. An empty list and an absent list are different states, and
     * callers must handle both.
     */
    private List<AbslistBean> abslist;

    /**
     * Accessor names keep the field's exact case, such as getARTISTPIC and getHIT_BUT_OFFLINE,
     * rather than a camel-cased form.
     */
    public String getARTISTPIC() {
        return ARTISTPIC;
    }

    public void setARTISTPIC(String ARTISTPIC) {
        this.ARTISTPIC = ARTISTPIC;
    }

    public String getHIT() {
        return HIT;
    }

    public void setHIT(String HIT) {
        this.HIT = HIT;
    }

    public String getHITMODE() {
        return HITMODE;
    }

    public void setHITMODE(String HITMODE) {
        this.HITMODE = HITMODE;
    }

    public String getHIT_BUT_OFFLINE() {
        return HIT_BUT_OFFLINE;
    }

    public void setHIT_BUT_OFFLINE(String HIT_BUT_OFFLINE) {
        this.HIT_BUT_OFFLINE = HIT_BUT_OFFLINE;
    }

    public String getMSHOW() {
        return MSHOW;
    }

    public void setMSHOW(String MSHOW) {
        this.MSHOW = MSHOW;
    }

    public String getNEW() {
        return NEW;
    }

    /**
     * Independent of the NEW field inside AbslistBean; setting one does not change the other.
     */
    public void setNEW(String NEW) {
        this.NEW = NEW;
    }

    public String getPN() {
        return PN;
    }

    public void setPN(String PN) {
        this.PN = PN;
    }

    public String getRN() {
        return RN;
    }

    public void setRN(String RN) {
        this.RN = RN;
    }

    public String getSHOW() {
        return SHOW;
    }

    public void setSHOW(String SHOW) {
        this.SHOW = SHOW;
    }

    public String getTOTAL() {
        return TOTAL;
    }

    public void setTOTAL(String TOTAL) {
        this.TOTAL = TOTAL;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this bean.
     */
    public List<AbslistBean> getAbslist() {
        return abslist;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setAbslist(List<AbslistBean> abslist) {
        this.abslist = abslist;
    }

    /**
     * Static, so entries can be created without an enclosing SearchBean instance. Each entry
     * shares no state with the outer bean or with other entries.
     */
    public static class AbslistBean {

        /**
         * Every field of an entry except payInfo is a String, held as given and null until set.
         */
        private String AARTIST;
        private String ALBUM;
        private String ALBUMID;
        private String ARTIST;
        private String ARTISTID;
        private String COPYRIGHT;
        private String DURATION;
        private String FORMATS;
        private String HASECHO;
        private String IS_POINT;
        private String MKVRID;
        /**
         * Paired values such as MP3NSIG1 and MP3NSIG2, NSIG1 and NSIG2, SIG1 and SIG2, and mp4sig1
         * and mp4sig2 are stored separately, and nothing here keeps the two in each pair in step.
         */
        private String MP3NSIG1;
        private String MP3NSIG2;
        private String MP3RID;
        private String MUSICRID;
        private String MUTI_VER;
        private String MVPIC;
        private String NAME;
        private String NEW;
        private String NSIG1;
        private String NSIG2;
        private String ONLINE;
        private String PAY;
        private String PICPATH;
        /**
         * PLAYCNT and SCORE100 are Strings like the rest, so comparing them compares text unless
         * the caller parses them first. As text, "9" sorts after "10".
         */
        private String PLAYCNT;
        private String SCORE100;
        private String SIG1;
        private String SIG2;
        private String SONGNAME;
        private String SUBTITLE;
        private String TAG;
        /**
         * Lower-case fields such as fpay, isdownload and tpay get accessors with the first letter
         * raised, such as getFpay and getTpay, unlike the upper-case fields above.
         */
        private String fpay;
        private String isdownload;
        private String isstar;
        private String mp4sig1;
        private String mp4sig2;
        /**
         * A nested object rather than a String. It is null unless setPayInfo was called, so check
         * it before reading its values.
         */
        private PayInfoBean payInfo;
        private String tpay;

        public String getAARTIST() {
            return AARTIST;
        }

        public void setAARTIST(String AARTIST) {
            this.AARTIST = AARTIST;
        }

        public String getALBUM() {
            return ALBUM;
        }

        public void setALBUM(String ALBUM) {
            this.ALBUM = ALBUM;
        }

        public String getALBUMID() {
            return ALBUMID;
        }

        public void setALBUMID(String ALBUMID) {
            this.ALBUMID = ALBUMID;
        }

        public String getARTIST() {
            return ARTIST;
        }

        public void setARTIST(String ARTIST) {
            this.ARTIST = ARTIST;
        }

        public String getARTISTID() {
            return ARTISTID;
        }

        public void setARTISTID(String ARTISTID) {
            this.ARTISTID = ARTISTID;
        }

        public String getCOPYRIGHT() {
            return COPYRIGHT;
        }

        public void setCOPYRIGHT(String COPYRIGHT) {
            this.COPYRIGHT = COPYRIGHT;
        }

        public String getDURATION() {
            return DURATION;
        }

        public void setDURATION(String DURATION) {
            this.DURATION = DURATION;
        }

        public String getFORMATS() {
            return FORMATS;
        }

        public void setFORMATS(String FORMATS) {
            this.FORMATS = FORMATS;
        }

        public String getHASECHO() {
            return HASECHO;
        }

        public void setHASECHO(String HASECHO) {
            this.HASECHO = HASECHO;
        }

        public String getIS_POINT() {
            return IS_POINT;
        }

        public void setIS_POINT(String IS_POINT) {
            this.IS_POINT = IS_POINT;
        }

        public String getMKVRID() {
            return MKVRID;
        }

        public void setMKVRID(String MKVRID) {
            this.MKVRID = MKVRID;
        }

        public String getMP3NSIG1() {
            return MP3NSIG1;
        }

        public void setMP3NSIG1(String MP3NSIG1) {
            this.MP3NSIG1 = MP3NSIG1;
        }

        public String getMP3NSIG2() {
            return MP3NSIG2;
        }

        public void setMP3NSIG2(String MP3NSIG2) {
            this.MP3NSIG2 = MP3NSIG2;
        }

        public String getMP3RID() {
            return MP3RID;
        }

        public void setMP3RID(String MP3RID) {
            this.MP3RID = MP3RID;
        }

        public String getMUSICRID() {
            return MUSICRID;
        }

        public void setMUSICRID(String MUSICRID) {
            this.MUSICRID = MUSICRID;
        }

        public String getMUTI_VER() {
            return MUTI_VER;
        }

        public void setMUTI_VER(String MUTI_VER) {
            this.MUTI_VER = MUTI_VER;
        }

        public String getMVPIC() {
            return MVPIC;
        }

        public void setMVPIC(String MVPIC) {
            this.MVPIC = MVPIC;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getNEW() {
            return NEW;
        }

        public void setNEW(String NEW) {
            this.NEW = NEW;
        }

        public String getNSIG1() {
            return NSIG1;
        }

        public void setNSIG1(String NSIG1) {
            this.NSIG1 = NSIG1;
        }

        public String getNSIG2() {
            return NSIG2;
        }

        public void setNSIG2(String NSIG2) {
            this.NSIG2 = NSIG2;
        }

        public String getONLINE() {
            return ONLINE;
        }

        public void setONLINE(String ONLINE) {
            this.ONLINE = ONLINE;
        }

        public String getPAY() {
            return PAY;
        }

        public void setPAY(String PAY) {
            this.PAY = PAY;
        }

        public String getPICPATH() {
            return PICPATH;
        }

        public void setPICPATH(String PICPATH) {
            this.PICPATH = PICPATH;
        }

        public String getPLAYCNT() {
            return PLAYCNT;
        }

        public void setPLAYCNT(String PLAYCNT) {
            this.PLAYCNT = PLAYCNT;
        }

        public String getSCORE100() {
            return SCORE100;
        }

        public void setSCORE100(String SCORE100) {
            this.SCORE100 = SCORE100;
        }

        public String getSIG1() {
            return SIG1;
        }

        public void setSIG1(String SIG1) {
            this.SIG1 = SIG1;
        }

        public String getSIG2() {
            return SIG2;
        }

        public void setSIG2(String SIG2) {
            this.SIG2 = SIG2;
        }

        public String getSONGNAME() {
            return SONGNAME;
        }

        public void setSONGNAME(String SONGNAME) {
            this.SONGNAME = SONGNAME;
        }

        public String getSUBTITLE() {
            return SUBTITLE;
        }

        public void setSUBTITLE(String SUBTITLE) {
            this.SUBTITLE = SUBTITLE;
        }

        public String getTAG() {
            return TAG;
        }

        public void setTAG(String TAG) {
            this.TAG = TAG;
        }

        public String getFpay() {
            return fpay;
        }

        public void setFpay(String fpay) {
            this.fpay = fpay;
        }

        public String getIsdownload() {
            return isdownload;
        }

        public void setIsdownload(String isdownload) {
            this.isdownload = isdownload;
        }

        public String getIsstar() {
            return isstar;
        }

        public void setIsstar(String isstar) {
            this.isstar = isstar;
        }

        public String getMp4sig1() {
            return mp4sig1;
        }

        public void setMp4sig1(String mp4sig1) {
            this.mp4sig1 = mp4sig1;
        }

        public String getMp4sig2() {
            return mp4sig2;
        }

        public void setMp4sig2(String mp4sig2) {
            this.mp4sig2 = mp4sig2;
        }

        /**
         * Returns the stored PayInfoBean reference, so setters called through it change this
         * entry.
         */
        public PayInfoBean getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(PayInfoBean payInfo) {
            this.payInfo = payInfo;
        }

        public String getTpay() {
            return tpay;
        }

        public void setTpay(String tpay) {
            this.tpay = tpay;
        }

        /**
         * Static nested holder for two String values that belong to one entry. Like the rest, they
         * are not parsed, and an unset one reads null.
         */
        public static class PayInfoBean {

            private String cannotDownload;
            private String cannotOnlinePlay;

            public String getCannotDownload() {
                return cannotDownload;
            }

            public void setCannotDownload(String cannotDownload) {
                this.cannotDownload = cannotDownload;
            }

            public String getCannotOnlinePlay() {
                return cannotOnlinePlay;
            }

            public void setCannotOnlinePlay(String cannotOnlinePlay) {
                this.cannotOnlinePlay = cannotOnlinePlay;
            }
        }
    }
}

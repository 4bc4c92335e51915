package com.cydelix.tangnetwork.http.resp;

import com.google.gson.Gson;

import java.util.List;

/**
 * Reply listing the conferences of a box.
 */
public class RespBoxConferences {
    private int status;
    private ResultBean result;

    /** Gson reads the fields by their names, which are the JSON keys. */
    public static RespBoxConferences parseJsonString(String result) {
        return new Gson().fromJson(result, RespBoxConferences.class);
    }

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    /** The "result" object: the box, its room and its conferences. */
    public static class ResultBean {
        private String boxId;
        private String conferenceRoomName;
        private List<ConferenceBean> conference;

        public String getBoxId() {
            return boxId;
        }

        public String getConferenceRoomName() {
            return conferenceRoomName;
        }

        public List<ConferenceBean> getConference() {
            return conference;
        }

        /** One conference booked for the box. */
        public static class ConferenceBean {
            private String conferenceId;
            private String conferenceTitle;
            private String startTime;
            private String endTime;

            public String getConferenceId() {
                return conferenceId;
            }

            public String getConferenceTitle() {
                return conferenceTitle;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}

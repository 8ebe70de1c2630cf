package com.rennorio.bean;

import java.util.List;

/**
 * Reply of findCity: all (or the matching) cities and the hot ones.
 */
public class CityBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CityHotBean> citys;
        private List<CityHotBean> hotCity;

        public List<CityHotBean> getCitys() {
            return citys;
        }

        public List<CityHotBean> getHotCity() {
            return hotCity;
        }
    }
}

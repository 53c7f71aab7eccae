package cn.com.mivinia.track.service;

import cn.com.mivinia.track.entity.ConvertInfo;

import com.baomidou.mybatisplus.extension.service.IService;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface ConvertInfoService extends IService<ConvertInfo> {

}

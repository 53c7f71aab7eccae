package cn.com.mivinia.track.mapper;

import cn.com.mivinia.track.entity.ConvertInfo;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
public interface ConvertInfoMapper extends BaseMapper<ConvertInfo> {

}

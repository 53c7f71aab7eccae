package cn.com.mivinia.track.mapper;

import cn.com.mivinia.track.entity.TaobaoNotice;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
public interface TaobaoNoticeMapper extends BaseMapper<TaobaoNotice> {

}

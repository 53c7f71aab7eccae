package cn.com.mivinia.track.service.impl;

import cn.com.mivinia.track.entity.ClickInfo;
import cn.com.mivinia.track.mapper.ClickInfoMapper;
import cn.com.mivinia.track.service.ClickInfoService;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service
public class ClickInfoServiceImpl extends ServiceImpl<ClickInfoMapper, ClickInfo> implements ClickInfoService {

}

package cn.com.mivinia.track.service.impl;

import cn.com.mivinia.track.entity.ConvertInfo;
import cn.com.mivinia.track.mapper.ConvertInfoMapper;
import cn.com.mivinia.track.service.ConvertInfoService;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service
public class ConvertInfoServiceImpl extends ServiceImpl<ConvertInfoMapper, ConvertInfo> implements ConvertInfoService {

}

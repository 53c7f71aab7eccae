/*
 * Makes MyBatis register mapper interfaces from any package under cn.com.mivinia whose last name
 * segment begins with mapper.
 */
package cn.com.mivinia.track.config;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Configuration;

@Configuration
@MapperScan(value = "cn.com.mivinia.**.mapper*")
public class MybatisPlusConfig {

}

CREATE TABLE IF NOT EXISTS tb_click_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    platform VARCHAR(255),
    advertisor VARCHAR(255),
    os_type VARCHAR(255),
    oaid VARCHAR(255),
    imei_md5 VARCHAR(255),
    idfa_md5 VARCHAR(255),
    group_id VARCHAR(255),
    campaign_id VARCHAR(255),
    creative_id VARCHAR(255),
    campaign_name VARCHAR(255),
    mac VARCHAR(255),
    mac_md5 VARCHAR(255),
    ts DATETIME,
    ip VARCHAR(255),
    sence VARCHAR(255),
    callback_url TEXT,
    is_convert INT
);

CREATE TABLE IF NOT EXISTS tb_convert_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    click_id BIGINT,
    transform_type VARCHAR(255),
    callback_url TEXT,
    response TEXT
);

CREATE TABLE IF NOT EXISTS tb_taobao_notice (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    adid VARCHAR(255),
    adname VARCHAR(255),
    advertising_space_id VARCHAR(255),
    app VARCHAR(255),
    callback_url TEXT,
    channel VARCHAR(255),
    cid VARCHAR(255),
    oaid VARCHAR(255),
    idfa_md5 VARCHAR(255),
    imei_md5 VARCHAR(255),
    service_provider_name VARCHAR(255),
    task_id VARCHAR(255),
    response TEXT
);

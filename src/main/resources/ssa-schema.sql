-- Schema of the solar science archive: soho holds the science data, controls the users,
-- requests and logs. Each oid is a serial, whose sequence the entities name.

CREATE SCHEMA soho;
CREATE SCHEMA controls;

CREATE TABLE soho.instrument (
    instrument_oid serial PRIMARY KEY,
    name varchar(80)
);

CREATE TABLE soho.observing_mode (
    observing_mode_oid serial PRIMARY KEY,
    name varchar(80),
    instrument_oid integer REFERENCES soho.instrument
);

CREATE TABLE soho.observation (
    observation_oid serial PRIMARY KEY,
    begin_date timestamp,
    end_date timestamp,
    observing_mode_oid integer REFERENCES soho.observing_mode,
    observation_type varchar(80),
    file_name varchar(255),
    file_path varchar(255),
    processing_level varchar(80)
);

CREATE TABLE soho.campaign (
    campaign_oid serial PRIMARY KEY,
    name varchar(255),
    number integer
);

CREATE TABLE soho.coronal_image (
    coronal_images_oid serial PRIMARY KEY,
    file_path varchar(255),
    file_name varchar(255),
    file_size bigint,
    observation_date timestamp,
    resolution integer,
    observing_mode_oid integer REFERENCES soho.observing_mode
);

CREATE TABLE soho.lasco_observation (
    lasco_observation_oid serial PRIMARY KEY,
    observation_oid integer UNIQUE REFERENCES soho.observation,
    fileorig varchar(255),
    raw_lasco_observation_oid integer REFERENCES soho.lasco_observation
);

CREATE TABLE soho.cds_observation (
    cds_observation_oid serial PRIMARY KEY,
    observation_oid integer UNIQUE REFERENCES soho.observation
);

CREATE TABLE soho.celias_observation (
    celias_observation_oid serial PRIMARY KEY,
    observation_oid integer UNIQUE REFERENCES soho.observation
);

CREATE TABLE soho.costep_observation (
    costep_observation_oid serial PRIMARY KEY,
    observation_oid integer UNIQUE REFERENCES soho.observation
);

CREATE TABLE soho.swap_observation (
    swap_observation_oid serial PRIMARY KEY,
    observation_oid integer UNIQUE REFERENCES soho.observation
);

CREATE TABLE soho.uvcs_observation (
    uvcs_observation_oid serial PRIMARY KEY,
    observation_oid integer UNIQUE REFERENCES soho.observation
);

CREATE TABLE soho.virgo_observation (
    virgo_observation_oid serial PRIMARY KEY,
    observation_oid integer UNIQUE REFERENCES soho.observation
);

CREATE TABLE soho.swan_observation (
    swan_observation_oid serial PRIMARY KEY,
    observation_oid integer UNIQUE REFERENCES soho.observation,
    position_of_fov varchar(80),
    size_of_fov varchar(80),
    exposure_count integer,
    exposure_times numeric,
    coordinate_system varchar(80),
    coordinate_units varchar(80),
    category varchar(80),
    comet varchar(80)
);

CREATE TABLE controls.users (
    user_oid serial PRIMARY KEY,
    username varchar(80),
    password varchar(80),
    name varchar(80),
    surname varchar(80),
    email varchar(255),
    institute varchar(255),
    address1 varchar(255),
    address2 varchar(255),
    town varchar(80),
    zip_code varchar(20),
    state varchar(80),
    country varchar(80),
    phone_number varchar(40),
    fax varchar(40),
    register_date timestamp
);

CREATE TABLE controls.request (
    request_oid serial PRIMARY KEY
);

CREATE SEQUENCE controls.request_number_seq;

CREATE TABLE controls.access_log (
    access_log_oid serial PRIMARY KEY
);

CREATE TABLE controls.data_retrieval_status (
    data_retrieval_status_oid serial PRIMARY KEY,
    name varchar(80)
);

CREATE TABLE controls.data_retrieval_log (
    data_retrieval_log_oid serial PRIMARY KEY,
    reqid integer
);

CREATE TABLE controls.import_log (
    import_log_oid serial PRIMARY KEY,
    file_name varchar(255),
    path_new varchar(255),
    status varchar(40),
    date_imported timestamp
);

CREATE TABLE controls.ingest_queue (
    ingest_queue_oid serial PRIMARY KEY,
    import_log_oid integer REFERENCES controls.import_log
);

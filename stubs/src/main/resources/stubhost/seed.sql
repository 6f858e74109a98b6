-- Stand-in for the host server's database: the users, roles and permissions that the Submit
-- Query page's gate reads, and the customers and probes that scope a query.
CREATE TABLE users (id BIGINT PRIMARY KEY, name VARCHAR(64) NOT NULL UNIQUE,
  user_type VARCHAR(32) NOT NULL, demo BOOLEAN NOT NULL, all_modules BOOLEAN NOT NULL);
CREATE TABLE roles (name VARCHAR(64) PRIMARY KEY, custom BOOLEAN NOT NULL);
CREATE TABLE user_roles (user_id BIGINT NOT NULL REFERENCES users(id), position INT NOT NULL,
  role_name VARCHAR(64) NOT NULL REFERENCES roles(name), PRIMARY KEY (user_id, position));
CREATE TABLE user_permissions (user_id BIGINT NOT NULL REFERENCES users(id),
  permission VARCHAR(64) NOT NULL);
CREATE TABLE customers (id BIGINT PRIMARY KEY, name VARCHAR(64) NOT NULL, enabled BOOLEAN NOT NULL);
CREATE TABLE probes (region_id BIGINT PRIMARY KEY, customer_id BIGINT NOT NULL REFERENCES customers(id),
  display_name VARCHAR(64) NOT NULL, enabled BOOLEAN NOT NULL);

INSERT INTO roles VALUES ('Administrator', FALSE), ('Operator', FALSE);

-- admin passes the page's gate; each other user is refused for one reason.
INSERT INTO users VALUES
  (1, 'admin', 'Admin', FALSE, TRUE),
  (2, 'operator', 'Operator', FALSE, TRUE),    -- first role is not Administrator
  (3, 'restricted', 'Admin', FALSE, TRUE),     -- holds a restriction permission
  (4, 'partial', 'Admin', FALSE, FALSE),       -- not all modules enabled
  (5, 'demo', 'Admin', TRUE, TRUE),            -- demo user
  (6, 'customer', 'Customer', FALSE, TRUE);    -- a Customer, refused in MSP central
INSERT INTO user_roles VALUES
  (1, 1, 'Administrator'), (2, 1, 'Operator'), (2, 2, 'Administrator'), (3, 1, 'Administrator'),
  (4, 1, 'Administrator'), (5, 1, 'Administrator'), (6, 1, 'Administrator');
INSERT INTO user_permissions VALUES (1, 'ViewReports'), (3, 'ReadOnlyAccess');

INSERT INTO customers VALUES (1, 'Acme', TRUE), (2, 'Globex', TRUE), (3, 'Initech', FALSE);
INSERT INTO probes VALUES
  (11, 1, 'Acme East', TRUE), (12, 1, 'Acme West', FALSE), (21, 2, 'Globex Main', TRUE);
